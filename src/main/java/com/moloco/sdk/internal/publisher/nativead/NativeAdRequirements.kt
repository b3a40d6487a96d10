/*
 * Builds the native ad request requirements for three layouts: image, video and basic. Each
 * requirement set holds assets plus event trackers. Each asset helper returns a new Data, Title,
 * Video or Image asset with fixed numeric arguments and a caller-chosen required flag. Private
 * provider objects put these assets into a Requirements keyed by asset id. The lazy fields run
 * each provider once, on first read, and return the cached result after that. All three layouts
 * take their trackers from the same lazy list, so they share one list instance.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements

internal object NativeAdRequirements {
    internal fun getEventTrackers(): List<Requirements.EventTracker> = eventTrackers.value

    internal fun getImageRequirements(): Requirements = imageRequirements.value

    internal fun getVideoRequirements(): Requirements = videoRequirements.value

    internal fun getBasicRequirements(): Requirements = basicRequirements.value

    /**
     * Reads the cached tracker list, so every call returns the same instance. Each provider gets
     * its trackers here rather than building its own.
     */
    internal fun getDefaultEventTrackers(): List<Requirements.EventTracker> {
        return getEventTrackers()
    }

    /**
     * Optional by default. The image, video and basic sets all use this default, as they do for
     * the rating and description assets.
     */
    internal fun sponsoredAsset(isRequired: Boolean = false): Requirements.Asset.Data {
        return Requirements.Asset.Data(5, isRequired, 1, 25)
    }

    /**
     * Required by default, like the CTA, icon, main image and video helpers. Pass false to make
     * the asset optional for a custom set.
     */
    internal fun titleAsset(isRequired: Boolean = true): Requirements.Asset.Title {
        return Requirements.Asset.Title(4, isRequired, 70)
    }

    internal fun videoAsset(isRequired: Boolean = true): Requirements.Asset.Video {
        return Requirements.Asset.Video(3, isRequired)
    }

    internal fun iconAsset(isRequired: Boolean = true): Requirements.Asset.Image {
        return Requirements.Asset.Image(0, isRequired, 1)
    }

    internal fun ctaTextAsset(isRequired: Boolean = true): Requirements.Asset.Data {
        return Requirements.Asset.Data(8, isRequired, 12, 100)
    }

    internal fun ratingAsset(isRequired: Boolean = false): Requirements.Asset.Data {
        return Requirements.Asset.Data(7, isRequired, 3, 5)
    }

    internal fun descriptionAsset(isRequired: Boolean = false): Requirements.Asset.Data {
        return Requirements.Asset.Data(6, isRequired, 2, 150)
    }

    internal fun mainImageAsset(isRequired: Boolean = true): Requirements.Asset.Image {
        return Requirements.Asset.Image(1, isRequired, 3)
    }

    private object EventTrackersProvider : () -> List<Requirements.EventTracker> {
        override fun invoke(): List<Requirements.EventTracker> {
            return listOf(Requirements.EventTracker(1, listOf(1)))
        }
    }

    /**
     * Calls the asset helpers with their default flags, so the required and optional split of this
     * set comes entirely from those defaults.
     */
    private object ImageRequirementsProvider : () -> Requirements {
        override fun invoke(): Requirements {
            val eventTrackers = getDefaultEventTrackers()
            val imageAssets = listOf(
                titleAsset(),
                sponsoredAsset(),
                ctaTextAsset(),
                iconAsset(),
                mainImageAsset(),
                descriptionAsset(),
                ratingAsset()
            )
            // associateBy keys the map by each asset's id, and a repeated id keeps only the last
            // asset. The seven assets need distinct ids to give seven entries.
            return Requirements(imageAssets.associateBy { it.id }, eventTrackers)
        }
    }

    private object VideoRequirementsProvider : () -> Requirements {
        override fun invoke(): Requirements {
            val eventTrackers = getDefaultEventTrackers()
            val videoAssets = listOf(
                titleAsset(),
                sponsoredAsset(),
                ctaTextAsset(),
                iconAsset(),
                videoAsset(),
                descriptionAsset(),
                ratingAsset()
            )
            // Same asset set as the image layout, except that videoAsset takes the place of
            // mainImageAsset. This gives seven entries.
            return Requirements(videoAssets.associateBy { it.id }, eventTrackers)
        }
    }

    private object BasicRequirementsProvider : () -> Requirements {
        override fun invoke(): Requirements {
            val eventTrackers = getDefaultEventTrackers()
            val basicAssets = listOf(
                titleAsset(),
                sponsoredAsset(),
                ctaTextAsset(),
                iconAsset(),
                descriptionAsset(),
                ratingAsset()
            )
            // Leaves out both the main image and the video asset, so the map has six entries.
            return Requirements(basicAssets.associateBy { it.id }, eventTrackers)
        }
    }

    /**
     * lazy with no mode argument is synchronized, so concurrent first reads compute the list only
     * once.
     */
    internal val eventTrackers: Lazy<List<Requirements.EventTracker>> = lazy(EventTrackersProvider)
    /**
     * Reading this value runs ImageRequirementsProvider. That provider also forces eventTrackers
     * through getDefaultEventTrackers.
     */
    internal val imageRequirements: Lazy<Requirements> = lazy(ImageRequirementsProvider)
    internal val videoRequirements: Lazy<Requirements> = lazy(VideoRequirementsProvider)
    internal val basicRequirements: Lazy<Requirements> = lazy(BasicRequirementsProvider)
}
