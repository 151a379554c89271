/*
 * Holds a code snippet with an optional language tag as a value type. Two instances are equal when
 * the null-aware language and the code both match, and hashCode and toString use the same two
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CodeBlock implements BlockNode2 {
    public final String code;
    public final String language;

    public CodeBlock(String language, String code) {
        this.language = language;
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            CodeBlock codeBlock = obj instanceof CodeBlock ? (CodeBlock) obj : null;
            // The language goes through Intrinsics.areEqual because it may be null. The code is dereferenced
            // directly.
            if (codeBlock == null || !Intrinsics.areEqual(this.language, codeBlock.language) || !this.code.equals(codeBlock.code)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.language;
        // The hash is the code hash plus 31 times the language hash, with a null language counted
        // as 0. For example, language null and code "a" hash to 97.
        return this.code.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return StringFormat.concat("CodeBlock(language=", this.language, ", code=", this.code, ")");
    }
}
