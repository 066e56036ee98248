package app.sync

/** The user has not entered the code yet; poll again after the interval. */
object Pending : DevicePollState

/** The code was approved and the tokens are stored. */
object Approved : DevicePollState

/** The user denied the code. */
object Denied : DevicePollState

/** The code expired, was spent or is unknown; a new one must be requested. */
object Expired : DevicePollState
