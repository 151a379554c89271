/*
 * Exposes `languages`, which runs a configuration block on a new list builder and returns that
 * builder for building.
 */
package io.github.rosemoe.sora.langs.textmate.registry.dsl;

import unnamed.ResultCallback3;

public final class GrammarDefinitionDSLKt {
  /**
   * The block runs fully before the builder is returned, so every `language` call it makes has
   * already been recorded.
   */
  public static final LanguageDefinitionListBuilder languages(ResultCallback3 block) {
    LanguageDefinitionListBuilder languageDefinitionListBuilder = new LanguageDefinitionListBuilder();
    block.invoke(languageDefinitionListBuilder);
    return languageDefinitionListBuilder;
  }
}
