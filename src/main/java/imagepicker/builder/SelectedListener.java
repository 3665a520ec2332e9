package imagepicker.builder;

/** Hands the picked slot (a JSON string with "id" and "uri") to the waiting emitter. */
public class SelectedListener {
    private final h.a.m.f.e.c.a.a_2 emitter;

    public SelectedListener(h.a.m.f.e.c.a.a_2 emitter) {
        this.emitter = emitter;
    }

    public void onSelected(String json) {
        emitter.onSuccess(json);
    }
}
