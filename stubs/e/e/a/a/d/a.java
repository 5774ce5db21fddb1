// Stand-in for the image picker library's image source enum (obfuscated e.e.a.a.d.a), used by
// app.ui.ImagePickerClickListener. The library is not served here; own code.
package e.e.a.a.d;

public enum a {
    BOTH, CAMERA, GALLERY
}
