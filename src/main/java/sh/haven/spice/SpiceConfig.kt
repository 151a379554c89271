package sh.haven.spice

data class SpiceConfig(
    var width: UShort,
    var height: UShort,
) {
    companion object
}
