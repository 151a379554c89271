package io.github.rosemoe.sora.langs.textmate;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import io.github.rosemoe.sora.lang.styling.Span;
import io.github.rosemoe.sora.lang.styling.Styles;
import io.github.rosemoe.sora.langs.textmate.registry.FileProviderRegistry;
import io.github.rosemoe.sora.langs.textmate.registry.GrammarRegistry;
import io.github.rosemoe.sora.langs.textmate.registry.ThemeRegistry;
import io.github.rosemoe.sora.langs.textmate.registry.dsl.GrammarDefinitionDSLKt;
import io.github.rosemoe.sora.langs.textmate.registry.dsl.LanguageDefinitionBuilder;
import io.github.rosemoe.sora.langs.textmate.registry.dsl.LanguageDefinitionListBuilder;
import io.github.rosemoe.sora.langs.textmate.registry.model.ThemeModel;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.tm4e.core.registry.IThemeSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.EditorView;

/** A text opened in the editor with a grammar built through the first commit's language DSL gets the theme's colour. */
@RunWith(RobolectricTestRunner.class)
public class EditorGrammarTest {
  private static final String GRAMMAR = "{\"scopeName\":\"source.t\",\"patterns\":[{\"match\":\"\\\\bfoo\\\\b\",\"name\":\"keyword.t\"}]}";
  private static final String THEME = "{\"name\":\"t\",\"settings\":[{\"settings\":{\"foreground\":\"#000000\",\"background\":\"#ffffff\"}},"
      + "{\"scope\":\"keyword\",\"settings\":{\"foreground\":\"#ff0000\"}}]}";

  @Test
  public void keywordGetsThemeColour() throws Exception {
    FileProviderRegistry.getInstance().addFileProvider(path -> "t.tmLanguage.json".equals(path)
        ? new ByteArrayInputStream(GRAMMAR.getBytes(StandardCharsets.UTF_8)) : null);
    LanguageDefinitionListBuilder defs = GrammarDefinitionDSLKt.languages(list -> {
      ((LanguageDefinitionListBuilder) list).language("t", b -> {
        LanguageDefinitionBuilder lang = (LanguageDefinitionBuilder) b;
        lang.setGrammar("t.tmLanguage.json");
        lang.setScopeName("source.t");
        return null;
      });
      return null;
    });
    GrammarRegistry.getInstance().loadGrammars(defs);
    ThemeRegistry themes = ThemeRegistry.getInstance();
    themes.loadTheme(new ThemeModel(IThemeSource.fromInputStream(
        new ByteArrayInputStream(THEME.getBytes(StandardCharsets.UTF_8)), "t.json", StandardCharsets.UTF_8), "t"));
    themes.setTheme("t");

    EditorView editor = new EditorView(RuntimeEnvironment.getApplication());
    TextMateColorScheme scheme = TextMateColorScheme.create(themes);
    editor.setColorScheme(scheme);
    editor.setEditorLanguage(TextMateLanguage.create("source.t", false));
    editor.setText("x foo y");

    Styles styles = null;
    for (int i = 0; i < 100 && (styles = editor.getStyles()) == null; i++) {
      Thread.sleep(50);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
    List<Span> spans = styles.getSpans().read().getSpansOnLine(0);
    int colour = 0;
    for (Span span : spans) {
      if (span.column == 2) colour = scheme.getColor(span.getForegroundColorId());
    }
    assertEquals(0xffff0000, colour);
  }
}
