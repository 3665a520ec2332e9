package imagepicker.builder;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.List;

/** Hands every slot (JSON strings, in slot order) to the waiting emitter. */
public class MultiSelectedListener {
    private final SingleEmitter emitter;

    public MultiSelectedListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    public void onSelected(List<String> jsonList) {
        emitter.onSuccess(jsonList);
    }
}
