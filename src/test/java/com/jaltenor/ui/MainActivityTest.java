package com.jaltenor.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltenor.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTest {

    static List<String> texts(ViewGroup group, List<String> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) out.add(((TextView) group.getChildAt(i)).getText().toString());
            else if (group.getChildAt(i) instanceof ViewGroup) texts((ViewGroup) group.getChildAt(i), out);
        }
        return out;
    }

    @Test
    public void startListsTheServedCategories() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.binding.catList.getChildCount() == 4);
        waitFor(() -> !texts(activity.binding.catList, new ArrayList<>()).contains(""));
        assertEquals(List.of("Birthday", "Love", "Friends", "Coming Soon"), texts(activity.binding.catList, new ArrayList<>()));
    }
}
