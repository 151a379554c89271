package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The code's name for androidx's create-document contract: one MIME type, the suggested title in,
 * the created document's Uri out (null when the picker is cancelled). The first commit's copy of the
 * library class stays out (README, "What stays out").
 */
public class CreateDocumentContract extends ActivityResultContracts.CreateDocument {
    public CreateDocumentContract(String mimeType) {
        super(mimeType);
    }
}
