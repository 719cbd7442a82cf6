/*
 * Wraps one mutable Int status that holders can change in place.
 */
package app.state

class StatusHolder(
    var status: Int
)
