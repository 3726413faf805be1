package movietrailer

import com.belnebex.movietrailers.base.MyApplication

/** Started by MyApplication.activatePro once the purchase is active. */
class ActivationThread(val app: MyApplication) : Thread()
