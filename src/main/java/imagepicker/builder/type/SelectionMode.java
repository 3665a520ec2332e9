package imagepicker.builder.type;

/** SINGLE returns one slot as soon as it is cropped; MULTI returns every slot on Done. */
public enum SelectionMode {
    SINGLE, MULTI
}
