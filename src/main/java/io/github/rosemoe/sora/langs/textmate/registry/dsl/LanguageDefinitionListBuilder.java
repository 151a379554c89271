/*
 * Collects named language builders through `language` calls, then turns each one into a grammar
 * definition in `build`. Grammar files are opened only during `build`, not when a language is
 * declared.
 */
package io.github.rosemoe.sora.langs.textmate.registry.dsl;

import io.github.rosemoe.sora.langs.textmate.registry.FileProviderRegistry;
import io.github.rosemoe.sora.langs.textmate.registry.model.DefaultGrammarDefinition;
import io.github.rosemoe.sora.langs.textmate.registry.model.GrammarDefinition;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.tm4e.core.registry.IGrammarSource;

import unnamed.CollectionExtensions;
import unnamed.ResultCallback3;

public final class LanguageDefinitionListBuilder {
  private final List<LanguageDefinitionBuilder> allBuilder = new ArrayList<>();

  public final List<GrammarDefinition> build() {
    // The result list is presized from the number of collected builders.
    List<GrammarDefinition> destination = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(this.allBuilder, 10));

    for (LanguageDefinitionBuilder it : this.allBuilder) {
      // The grammar path is resolved to a stream through the file provider registry and is also
      // passed as the source name. The stream is decoded with the platform default charset, and
      // embedded languages are attached to the resulting definition.
      destination.add(DefaultGrammarDefinition.withLanguageConfiguration(IGrammarSource.fromInputStream(FileProviderRegistry.getInstance().tryGetInputStream(it.getGrammar()), it.getGrammar(), Charset.defaultCharset()), it.getLanguageConfiguration(), it.getName(), it.getScopeName()).withEmbeddedLanguages(it.getEmbeddedLanguages()));
    }

    return destination;
  }

  /**
   * Output order follows call order, and the same name may be added twice.
   */
  public final void language(String name, ResultCallback3 block) {
    LanguageDefinitionBuilder languageDefinitionBuilder = new LanguageDefinitionBuilder(name);
    // The block runs before the builder is stored, so if the block throws, nothing is added.
    block.invoke(languageDefinitionBuilder);
    this.allBuilder.add(languageDefinitionBuilder);
  }
}
