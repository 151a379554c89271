package unnamed;

/**
 * The wire protocol of an AI chat profile, as the profile tools describe it: OPENAI (the default,
 * OpenAI-compatible), OLLAMA, ANTHROPIC or GEMINI.
 */
public enum AiProvider {
    OPENAI,
    OLLAMA,
    ANTHROPIC,
    GEMINI
}
