package app.state

/**
 * status is mutable, so every holder of this instance sees updates.
 */
internal class StatusHolder(
    var status: Int
)
