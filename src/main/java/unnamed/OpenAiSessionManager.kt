package unnamed

/** The name MainActivity and ScreenContentLambda5 give the AI chat session manager (start binding 71, [ChatRepository]). */
interface OpenAiSessionManager
