package imagepicker.builder;

import io.reactivex.rxjava3.core.SingleEmitter;

/** Hands the picked slot (a JSON string with "id" and "uri") to the waiting emitter. */
public class SelectedListener {
    private final SingleEmitter emitter;

    public SelectedListener(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    public void onSelected(String json) {
        emitter.onSuccess(json);
    }
}
