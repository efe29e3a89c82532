package com.zaltabex.libbasecoreui.upload

/**
 * Reports conversions (such as a purchase) to the app store the app came from; runForChannel
 * picks the store by the device's brand.
 */
open class BaseUpload

enum class Channel { OPPO, VIVO, XIAOMI }
