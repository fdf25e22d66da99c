// Stand-in for the Google Mobile Ads SDK, which is not served here: only the class that keys a
// request's network extras.
package com.google.ads.mediation.admob

class AdMobAdapter
