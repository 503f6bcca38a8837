// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper 2.x, not served):
// only its Guidelines setting, which the crop builder takes.
package com.theartofdev.edmodo.cropper;

/**
 * Not a View here, unlike the library's crop widget.
 */
public class CropImageView {
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
