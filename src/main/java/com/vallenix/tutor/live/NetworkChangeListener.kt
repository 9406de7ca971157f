package com.vallenix.tutor.live

import com.vallenix.tutor.live.helper.NetworkChangeNotifyHelper

/** The live module's app-wide network receiver listener, registered once by the live service's prepare(). */
class NetworkChangeListener : NetworkChangeNotifyHelper.NetworkListener()
