package unnamed

import network.reticulum.Reticulum

/** The running Reticulum instance the transport started; cleared when the transport closes it. */
class ReticulumHandle(val reticulum: Reticulum)
