/*
 * Validates a recipe manifest, taken from pasted JSON or fetched from a URL, and writes either a
 * preview or an error message into the view model's import draft. After parsing, it rejects
 * manifests with no packs or services and any id that a built-in app or service catalog already
 * uses. It then builds install-script previews for the active distro's package family plus a
 * count-and-id summary. Any exception during these steps becomes the draft's error text, and the
 * draft is only changed while it is non-null.
 */
package unnamed

import kotlinx.coroutines.flow.update
import sh.haven.core.local.proot.GuestAppCatalog
import sh.haven.core.local.proot.GuestRecipeManifest
import sh.haven.core.local.proot.GuestServiceCatalog
import sh.haven.core.local.proot.PackageFamily
import sh.haven.core.local.proot.RecipeValidationException

internal suspend fun importRecipe(request: RecipeImportDraft, viewModel: DesktopViewModel) {
  val importDraft = viewModel.importDraft
  val sessionManager = viewModel.sessionManager

  val url = request.url
  val jsonText0 = request.jsonText
  try {
    // Pasted JSON takes precedence, so the URL is fetched only when the JSON field is blank.
    val jsonText: String = if (jsonText0.isBlank()) {
      if (url.isBlank()) throw RecipeValidationException("Enter an https:// manifest URL or paste recipe JSON.")

      // A blank hash is passed as null; a null fetch result fails the `!!` and is reported through
      // the catch below.
      sessionManager.guestRecipeRepository.fetchManifestJson(url.trim(), request.sha256.trim().takeIf { it.isNotEmpty() })!!
    } else jsonText0

    val manifest: GuestRecipeManifest = GuestRecipeManifest.parse(jsonText)

    if (manifest.packs.isEmpty() && manifest.services.isEmpty()) {
      throw RecipeValidationException("Manifest contains no app packs or service presets.")
    }

    for (pack in manifest.packs) {
      if (GuestAppCatalog.byId(pack.id) != null) {
        throw RecipeValidationException("Pack '${pack.id}' conflicts with a built-in GuestAppCatalog entry.")
      }
    }

    for (preset in manifest.services) {
      if (GuestServiceCatalog.byId(preset.id) != null) {
        throw RecipeValidationException("Service '${preset.id}' conflicts with a built-in GuestServiceCatalog entry.")
      }
    }

    val family: PackageFamily = sessionManager.prootManager.activeDistro.family

    val scriptPreview = StringBuilder()
    for ((index, pack) in manifest.packs.withIndex()) {
      if (index > 0) scriptPreview.append("\n\n")

      // If the pack lacks the active family, the first family it lists is used; a pack with no
      // families throws here and surfaces as the draft error.
      val family1: PackageFamily = if (pack.packages.containsKey(family)) family else pack.packages.keys.first()

      scriptPreview.append(GuestRecipeManifest.previewPackInstall(pack, family1))
    }

    for ((index, preset) in manifest.services.withIndex()) {
      // Keeps a blank line between every section, including between the last pack and the first
      // service.
      if ((scriptPreview.isNotEmpty() || index > 0)) scriptPreview.append("\n\n")
      val family1: PackageFamily = if (preset.packages.containsKey(family)) family else preset.packages.keys.first()

      scriptPreview.append(GuestRecipeManifest.previewServiceInstall(preset, family1))
    }

    val summaryParts =
      buildList {
        if (manifest.packs.isNotEmpty()) {
          add("${manifest.packs.size} app pack(s): ${manifest.packs.joinToString { it.id }}")
        }
        if (manifest.services.isNotEmpty()) {
          add("${manifest.services.size} service(s): ${manifest.services.joinToString { it.id }}")
        }
      }

    // For example "2 app pack(s): a, b · 1 service(s): c"; a section with no entries is left out.
    val summary = summaryParts.joinToString(" · ")

    // `?.copy` leaves a draft that was cleared while this ran as null instead of recreating it.
    importDraft.update { it?.copy(loading = false, error = null, previewJsonText = jsonText, previewSummary = summary, previewScripts = scriptPreview.toString()) }
  } catch (e: Exception) {
    importDraft.update { current -> current?.copy(loading = false, error = e.message ?: "Invalid recipe manifest") }
  }
}
