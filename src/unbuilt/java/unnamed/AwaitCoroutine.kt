/*
 * Returns whatever the repository's prompter gives back from one prompt call.
 */
package unnamed

public class AwaitCoroutine(
    val механизм: SessionRepository,
    val label: Byte,
) {
    suspend operator fun invoke(): Any? {
        return механизм.prompter.prompt()
    }
}
