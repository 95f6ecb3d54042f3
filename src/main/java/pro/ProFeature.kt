/*
 * Each constant carries its title's string resource id, and values() returns the rows in
 * declaration order, so moving an entry moves its row.
 */
package pro

import com.pridatra.gpscamera.R

/** What Pro gives, one row each on the Pro screen. */
enum class ProFeature(val titleRes: Int) {
    NoAds(R.string.pro_feature_no_ads),
    AllTemplates(R.string.pro_feature_templates),
    CustomStamps(R.string.pro_feature_custom),
    StampedVideos(R.string.pro_feature_video),
}
