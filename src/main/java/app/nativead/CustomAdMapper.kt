/*
 * Turns a Google Mobile Ads custom-format native ad into a CustomAdModel by reading named text and
 * image assets, with image assets reduced to their URI strings. A null ad yields null. The model's
 * one-argument listener is wrapped so each event it reports reaches the caller's listener together
 * with the source ad.
 */
package app.nativead

import ads4.AdEventType
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class CustomAdMapper() {

    fun map(ad: NativeCustomFormatAd?,
            adType: AdType,
            eventListener:(AdEventType,NativeCustomFormatAd?) -> Unit):
            CustomAdModel? {
        // The ad is bound to its own name so the listener closure forwards this same ad object.
        return ad?.let {customAd ->
            customAd.let {
                // Any asset the ad lacks becomes null, except textColor, which falls back to an
                // empty string. The keys are looked up exactly as written, and mainText is the
                // only lowercase one.
                CustomAdModel(
                    url = it.getText("URL")?.toString(),
                    logo = it.getImage("Logo")?.uri?.toString(),
                    bookmakerId = it.getText("Bookmaker_ID")?.toString(),
                    bookmaker = it.getText("Bookmaker")?.toString(),
                    backgroundColor =  it.getText("Background_Color")?.toString(),
                    textColor =  it.getText("Text_Color")?.toString() ?: "",
                    playBtnColor = it.getText("Play_Button_Color")?.toString(),
                    borderlineColor = it.getText("Borderline_Color")?.toString(),
                    buttonColor = it.getText("Button_Color")?.toString(),
                    buttonTextColor = it.getText("Button_Text_Color")?.toString(),
                    ctaText = it.getText("CTA_Text")?.toString(),
                    title = it.getText("Title")?.toString(),
                    mainText = it.getText("mainText")?.toString(),
                    image = it.getImage("Image")?.uri?.toString(),
                    json = it.getText("JSON")?.toString(),
                    eventListener = { event ->
                        eventListener(event,customAd)
                    },
                    adType = adType,
                )
            }
        }
    }

    companion object {

    }
}
