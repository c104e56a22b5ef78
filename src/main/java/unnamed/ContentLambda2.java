/*
 * A composable body that emits one box-layout node. Its modifier chain wraps content with a
 * size-change callback, an optional shadow, a clip and a background, and its children come from
 * children. It runs only when the composer's change flags require it; otherwise it skips the whole
 * group. The callback is kept in the composer's slot table, so each recomposition reuses the same
 * instance. Emission follows a fixed order: start, create or reuse the node, set measure policy,
 * locals, composite key and modifier, compose the children, then end.
 */
package unnamed;

public final class ContentLambda2 implements LambdaFunction {
    public final ContentNode content;
    public final LayoutDirectionInfo shape;
    public final long color;
    public final float radius;
    public final LambdaFunction children;

    public ContentLambda2(ContentNode content, LayoutDirectionInfo shape, long color, float radius, LambdaFunction children) {
        this.content = content;
        this.shape = shape;
        this.color = color;
        this.radius = radius;
        this.children = children;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        var composer = (UiComposer) object;
        var intValue = (Integer) object2;
        // Bit 0 of the flags, and whether the low two bits differ from 2, decide whether this
        // group runs or keeps its previous output.
        if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            var callback = composer.nextSlot();
            // EMPTY appears only on the first composition; the new callback is stored so later
            // passes read it back from the slot.
            if (callback == SlotMarkers.EMPTY) {
                callback = new IndexedFunction(27);
                composer.updateSlot(callback);
            }
            var onLayoutChanged = (UnaryFunction) callback;
            var onSizeChanged = new CallbackModifier(onLayoutChanged);
            var wrapped = this.content.then(onSizeChanged);
            var base = EmptyModifier.INSTANCE;
            ContentNode clip = base;
            // The shadow is added only for a positive radius; otherwise base itself is chained.
            if(radius > 0){
                clip = ShadowModifiers.shadow(base, 0.0f, radius, shape, false, 1042399);
            };
            var withInnerShadow = wrapped.then(clip).then(base);
            var shapeNode = ObjectUtils.clip(withInnerShadow, shape);
            var background = BackgroundModifiers.background(shapeNode, color, ShapeDefaults.RECTANGLE);
            var boxMeasurePolicy = BoxLayouts.measurePolicy(UiConstants.topStart, true);
            int hashCode = Long.hashCode(composer.compositeKey);
            var parentScope = composer.currentLocals();
            var node = ModifierMaterializer.materialize(composer, background);
            composer.startNode();
            // A new node is created while inserting; otherwise the existing one in the tree is
            // reused.
            if (composer.inserting) {
                composer.createNode(TreeNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(UiConstants.setMeasurePolicy, composer, boxMeasurePolicy);
            NodeUpdater.set(UiConstants.setLocals, composer, parentScope);
            var hashCodeValue = hashCode;
            NodeUpdater.set(UiConstants.setCompositeKey, composer, hashCodeValue);
            NodeUpdater.applyPending(composer);
            NodeUpdater.set(UiConstants.setModifier, composer, node);
            int initialFlags = 0;
            var composer2 = composer;
            // Children compose inside the node, so they must run before end(true) closes it.
            this.children.invoke(composer2, initialFlags);
            composer2.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
