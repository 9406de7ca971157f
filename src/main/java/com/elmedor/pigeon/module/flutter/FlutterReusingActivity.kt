package com.elmedor.pigeon.module.flutter

import com.elmedor.android.common.helper.ActivityStarter
import com.elmedor.pigeon.infra.activity.ReusingActivity

/**
 * The activity that hosts a Flutter page ([CommonFlutterFragment]). FlutterRouteHandler opens
 * native routes only from this activity, so a route asked for by a Flutter page starts from it
 * and its result comes back here.
 */
class FlutterReusingActivity : ReusingActivity(), ActivityStarter
