package unnamed

/* Compose's Color box (ColorValues) and SolidColor (SolidColorBrush) under the other names callers use. */
class AvatarColor(value: Long) : ColorValues(value)

class Colors(value: Long) : ColorValues(value)

class SolidBrush(value: Long) : SolidColorBrush(value)
