package unnamed;

public final class RangeSelector implements FourArgFunction {
    public final SessionState2 $range;
    public final byte variant;

    public RangeSelector(SessionState2 range, byte b) {
        this.variant = b;
        this.$range = range;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        byte b = this.variant;
        SessionState2 video = this.$range;
        switch (b) {
            case 0:
                ScrollModel scrollModel = (ScrollModel) obj;
                boolean imageProxy = ((Boolean) obj2).booleanValue();
                int offset = ((Integer) obj3).intValue();
                ((Boolean) obj4).getClass();
                boolean reversed = video.reversed;
                if (imageProxy) {
                    // Example: text length 10 and offset 4, not reversed, gives selectRange(4,
                    // 10). Reversed gives selectRange(4, 0).
                    return reversed ? scrollModel.selectRange(offset, 0) : scrollModel.selectRange(offset, scrollModel.layout.input.text.value.length());
                }
                // Example: length 10 and offset 4 gives selectRange(0, 4), or selectRange(10, 4)
                // when reversed.
                return reversed ? scrollModel.selectRange(scrollModel.layout.input.text.value.length(), offset) : scrollModel.selectRange(0, offset);
            default:
                SelectableLayout layoutCoordinates = (SelectableLayout) obj;
                boolean imageProxy2 = ((Boolean) obj2).booleanValue();
                ((Integer) obj3).getClass();
                boolean crossed = ((Boolean) obj4).booleanValue();
                // With no current selection, null is returned unchanged.
                SessionState2 selection = layoutCoordinates.currentSelection();
                if (selection != null) {
                    AnchorInfo anchor = selection.end;
                    AnchorInfo anchor2 = selection.start;
                    // True keeps $range's start and takes the far end from the current selection.
                    // False keeps $range's end. crossed decides both the anchor taken and the
                    // flag.
                    if (imageProxy2) {
                        AnchorInfo anchor3 = video.start;
                        if (crossed) {
                            selection = new SessionState2(anchor3, anchor2, true);
                        } else {
                            selection = new SessionState2(anchor3, anchor, false);
                        }
                    } else {
                        AnchorInfo anchor4 = video.end;
                        if (crossed) {
                            selection = new SessionState2(anchor, anchor4, true);
                        } else {
                            selection = new SessionState2(anchor2, anchor4, false);
                        }
                    }
                }
                return selection;
        }
    }
}
