/*
 * Function object that renders one of two sync-store views with a composer. The constructor used
 * fixes the mode. The identifier/key/context constructor gives mode 0, which renders
 * SyncStoreContent. The three-function constructor gives mode 1, which renders SyncStorePanel.
 * Both return the unit value.
 */
package unnamed;

public final class PipelineTask implements LambdaFunction {
    /**
     * Set only by the constructor: 0 for the identifier/key/context form, 1 for the three-function
     * form.
     */
    public final int mode;
    public final PrefsSyncStore store;
    /**
     * arg1 to arg3 hold Identifier, KeySpec and ContextSpec in mode 0, and three UnaryFunctions in
     * mode 1; invoke casts them by mode.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final TaskOptions options;
    public final UnaryFunction source;

    public PipelineTask(PrefsSyncStore prefsSyncStore, TaskOptions taskOptions, UnaryFunction sourceFunction, UnaryFunction firstFunction, UnaryFunction secondFunction, UnaryFunction thirdFunction, int changedFlags) {
        this.mode = 1;
        this.store = prefsSyncStore;
        this.options = taskOptions;
        this.source = sourceFunction;
        this.arg1 = firstFunction;
        this.arg2 = secondFunction;
        this.arg3 = thirdFunction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int flags;
        switch (this.mode) {
            case 0:
                Identifier identifier = (Identifier) this.arg1;
                KeySpec key = (KeySpec) this.arg2;
                ContextSpec context = (ContextSpec) this.arg3;
                // p1 must be a UiComposer and p2 a non-null Integer; the unboxing checks p2, but
                // its value is not used.
                UiComposer scope = (UiComposer) p1;
                ((Integer) p2).intValue();
                // The changed flags come from a fixed constant for each mode, 4097 here and 1
                // below, not from p2.
                flags = FlagUtils.updateChangedFlags(4097);
                SyncStoreContent.render(this.store, identifier, key, context, this.options, this.source, scope, flags);
                return UnitValue.INSTANCE;
            default:
                UnaryFunction first = (UnaryFunction) this.arg1;
                UnaryFunction second = (UnaryFunction) this.arg2;
                UnaryFunction third = (UnaryFunction) this.arg3;
                UiComposer renderScope = (UiComposer) p1;
                ((Integer) p2).intValue();
                flags = FlagUtils.updateChangedFlags(1);
                SyncStorePanel.render(this.store, this.options, this.source, first, second, third, renderScope, flags);
                return UnitValue.INSTANCE;
        }
    }

    public PipelineTask(PrefsSyncStore prefsSyncStore, Identifier identifier, KeySpec keySpec, ContextSpec contextSpec, TaskOptions taskOptions, UnaryFunction sourceFunction, int changedFlags) {
        this.mode = 0;
        this.store = prefsSyncStore;
        this.arg1 = identifier;
        this.arg2 = keySpec;
        this.arg3 = contextSpec;
        this.options = taskOptions;
        this.source = sourceFunction;
    }
}
