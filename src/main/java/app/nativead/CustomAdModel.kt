/*
 * Holds one custom native ad's values as strings (colours, texts, image URIs and JSON) with its
 * AdType, and a listener that reports AdEventType values for that ad.
 */
package app.nativead

import ads4.AdEventType

/**
 * Data-class equality also compares eventListener, and lambdas compare by reference, so two models
 * mapped separately from the same ad are not equal.
 */
data class CustomAdModel(val url : String?,
                         val logo : String?,
                         val bookmakerId : String?,
                         val bookmaker : String?,
                         val backgroundColor : String?,
                         val textColor : String?,
                         val playBtnColor : String?,
                         val borderlineColor : String?,
                         val buttonColor : String?,
                         val buttonTextColor : String?,
                         val ctaText : String?,
                         val title : String?,
                         val mainText : String?,
                         val image : String?,
                         val json : String?,
                         val eventListener:(AdEventType) -> Unit,
                         val adType : AdType)
