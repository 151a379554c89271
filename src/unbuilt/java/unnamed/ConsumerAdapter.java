/*
 * On each event, runs the stored action on the draw scope and then draws the content itself.
 */
package unnamed;

public final class ConsumerAdapter extends ModifierNode implements EventListener {

    public ResultCallback3 action;

    @Override
    public void onEvent(ContentDrawScopeWrapper exporter) {
        action.invoke(exporter);
        exporter.drawContent2();
    }
}
