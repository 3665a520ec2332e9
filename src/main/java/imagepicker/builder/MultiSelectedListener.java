package imagepicker.builder;

import java.util.List;

/** Hands every slot (JSON strings, in slot order) to the waiting emitter. */
public class MultiSelectedListener {
    private final h.a.m.f.e.c.a.a_2 emitter;

    public MultiSelectedListener(h.a.m.f.e.c.a.a_2 emitter) {
        this.emitter = emitter;
    }

    public void onSelected(List<String> jsonList) {
        emitter.onSuccess(jsonList);
    }
}
