package unnamed;

import java.io.IOException;

public final class ContinuationState4 extends ContinuationImpl3 {
    public String name;
    public String tag;
    public Backend backend;
    public String value;
    public JsonParser flow;
    public Object result;
    public int label;
    public final JsonParser owner;

    public ContinuationState4(JsonParser parser, ContinuationImpl3 completion) {
        super(completion);
        this.owner = parser;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.parse(null, null, this);
    }
}
