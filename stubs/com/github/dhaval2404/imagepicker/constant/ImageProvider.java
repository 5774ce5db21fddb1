// Stand-in for the image picker library's image source enum, used by
// app.ui.ImagePickerClickListener. The library is not served here; own code.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    BOTH, CAMERA, GALLERY
}
