/*
 * Five-argument callback that starts building a contact sheet from a source path in the
 * background. It resets the view model's thumbnail state, picks a time-based output name and
 * launches an SftpFfmpegRunner in the view model's coroutine scope. The grid settings go to
 * ThumbnailSheetFunction and the finishing step to MultiStepContinuation.
 */
package unnamed;

public final class ContactSheetAction implements FiveArgFunction {
    public final SftpViewModel viewModel;
    public final SftpEntry entry;

    public ContactSheetAction(SftpViewModel viewModel, SftpEntry entry) {
        this.viewModel = viewModel;
        this.entry = entry;
    }

    @Override
    public final Object invoke5(Object columnsObj, Object everyObj, Object tileWidthObj, Object tileHeightObj, Object sourcePathObj) {
        // Arguments arrive boxed. Any argument that is not an Integer, or a String for the last,
        // throws ClassCastException, and a null sourcePath throws at the check below.
        int cols = ((Integer) columnsObj).intValue();
        int every = ((Integer) everyObj).intValue();
        int tileWidth = ((Integer) tileWidthObj).intValue();
        int tileHeight = ((Integer) tileHeightObj).intValue();
        String sourcePath = (String) sourcePathObj;
        sourcePath.getClass();
        SftpViewModel viewModel = this.viewModel;
        viewModel.thumbnailState.reset(null);
        String outName = HashUtils.uniqueName(System.currentTimeMillis(), "contact_sheet_", ".mp4");
        ThumbnailSheetFunction buildArgs = new ThumbnailSheetFunction(viewModel, cols, every, tileWidth, tileHeight);
        MultiStepContinuation completion = new MultiStepContinuation(viewModel, sourcePath, null, (byte) 17);
        CoroutineLauncher.launch(CoroutineScopeProvider.forViewModel(viewModel), null, null, new SftpFfmpegRunner(viewModel, this.entry, outName, sourcePath, "▦ Building contact sheet", buildArgs, completion, "image/png", SourceKind.SOURCE_FOLDER, null), 3);
        return UnitHolder.INSTANCE;
    }
}
