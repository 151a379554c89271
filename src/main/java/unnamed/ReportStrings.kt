package unnamed

/** text1 + first + text2 + second + text3, left open for more. */
fun concatWithSeparators(text1: String, first: Int, text2: String, text3: String, second: Int): StringBuilder =
    Strings.builderOf(text1, first, text2, text3, second)

/** Appends a number and one closing character and gives the finished text. */
fun appendIntAndChar(builder: StringBuilder, value: Int, end: Char): String =
    builder.append(value).append(end).toString()
