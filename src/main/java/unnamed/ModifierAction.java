/*
 * One-argument action whose behaviour is chosen by a type code. Each call reads the
 * ObservableValue afresh, so the effect follows its latest value. Types 0 and 3 set alpha or
 * uniform scale on a layer, 1 and the default draw a rect or circle in the argument's colour, and
 * 2 converts a dp value to pixels.
 */
package unnamed;

public final class ModifierAction implements Function1 {
    public final int type;
    public final ObservableValue argument;

    public ModifierAction(ObservableValue argument, int type) {
        this.type = type;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object target) {
        int type = this.type;
        UnitValue result = UnitValue.INSTANCE;
        ObservableValue argument = this.argument;
        switch (type) {
            case 0: {
                LayerScope layer = (LayerScope) target;
                // getClass() here serves only to throw early on a null target.
                layer.getClass();
                layer.setAlpha(((Number) argument.getValue()).floatValue());
                return result;
            }
            case 1: {
                DrawingScope drawScope = (DrawingScope) target;
                drawScope.getClass();
                DrawingScope.drawRect(drawScope, ((ColorValue) argument.getValue()).value, 0L, 0.0f, 126);
                return result;
            }
            case 2: {
                Density density = (Density) target;
                density.getClass();
                long value = density.roundToPx(((DpValue) argument.getValue()).value);
                // The pixel count goes into the upper 32 bits with the lower 32 left zero; 10 px
                // becomes 10L << 32.
                return new Time(value << 32);
            }
            case 3: {
                LayerScope layer = (LayerScope) target;
                layer.getClass();
                layer.setScaleX(((Number) argument.getValue()).floatValue());
                // Both axes take the argument's value, giving uniform scaling.
                layer.setScaleY(((Number) argument.getValue()).floatValue());
                return result;
            }
            // Any type outside 0 to 3 lands here and draws a circle.
            default: {
                DrawingScope drawScope = (DrawingScope) target;
                drawScope.getClass();
                DrawingScope.drawCircle(drawScope, ((ColorValue) argument.getValue()).value, 0.0f, 0L, null, 126);
                return result;
            }
        }
    }
}
