/*
 * Shows the loader and requests an AdColony interstitial; SupportAdListener then hides the loader
 * and leads on to the support link.
 */
package app.ui.callbacks

import com.adcolony.sdk.AdColony
import com.quamevan.earn_money_online.R
import com.quamevan.earn_money_online.activities.MainActivity

class MainAdShowAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            loader.show()
            AdColony.requestInterstitial(getString(R.string.ad_colony_ad_zone_id), SupportAdListener(this@MainAdShowAction))
        }
    }
}
