// Stands in for uCrop's BitmapCropCallback (a): plain stand-in, a marker type (CropActivityHolder adds nothing).
package g.l.a.i;

public interface a {
}
