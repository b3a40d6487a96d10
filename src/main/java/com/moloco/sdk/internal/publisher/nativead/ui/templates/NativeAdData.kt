package com.moloco.sdk.internal.publisher.nativead.ui.templates

/**
 * Represents the data associated with a native ad.
 *
 * @property title The title of the native ad.
 * @property body The body text of the native ad.
 * @property icon The icon associated with the native ad.
 * @property rating The rating information of the native ad.
 * @property cta The call-to-action element of the native ad.
 * @property onMainClick The callback function to be invoked when the main content of the native ad is clicked.
 * @property onSecondaryClick The callback function to be invoked when the secondary content of the native ad is clicked.
 */
class NativeAdData(
    val title: TextElement,
    val body: TextElement?,
    val icon: IconElement,
    val rating: RatingElement?,
    val cta: CtaElement,
    val onMainClick: (() -> Unit)?,
    val onSecondaryClick: (() -> Unit)?,
) {
    /**
     * Represents a call-to-action element in a native component.
     *
     * @property text The text of the call-to-action.
     * @property onClick The callback function to be invoked when the call-to-action is clicked.
     */
    class CtaElement(
        val text: String,
        val onClick: () -> Unit,
    )

    /**
     * Represents a text element in a native ad.
     *
     * @property text The text content of the element.
     * @property onClick The callback function to be invoked when the element is clicked.
     */
    class TextElement(
        val text: String,
        val onClick: (() -> Unit)?,
    )

    /**
     * Represents an icon element in a native component.
     *
     * @property uri The URI of the icon.
     * @property onClick The callback function to be invoked when the icon is clicked.
     */
    class IconElement(
        val uri: String,
        val onClick: (() -> Unit)?,
    )

    /**
     * Represents the rating element in a native ad.
     *
     * @property stars The number of stars in the rating.
     * @property reviewCount The count of reviews associated with the rating.
     * @property onClick The callback function to be invoked when the rating element is clicked.
     */
    class RatingElement(
        val stars: Int,
        val reviewCount: Int,
        val onClick: (() -> Unit)?,
    )
}
