package unnamed;

public final class SliderProgressListener extends ScrollStateListener {
    public final ImageWidget owner;
    public SliderProgressListener(ImageWidget owner) {
        super(owner);
        this.owner = owner;
    }
    @Override
    public final void onTabScrolled(int scrollState, float frac) {
        ImageWidget.moveThumbToProgress(this.owner, scrollState, frac);
    }
}
