package unnamed;

public abstract class BorderDefaults {
   public static final BorderSpec defaultRowPolicy;

   /**
    * The default arrangement and alignment share one static instance. Other pairs are cached
    * by the composer.
    */
   public static final BorderSpec rememberRowPolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, UiComposer composer, int changedFlags) {
      if (arrangement.equals(StyleDefaults.START) && ObjectUtils.areEqual(alignment, CommonKeys.TOP)) {
         composer.startReplaceGroup(-1073830487);
         composer.endGroup(false);
         return defaultRowPolicy;
      } else {
         composer.startReplaceGroup(-1073779616);
         int changed = ((changedFlags & 0xe ^ 6) > 4 && composer.changed(arrangement) || (changedFlags & 6) == 4 ? 1 : 0)
               | (((changedFlags & 0x70 ^ 0x30) <= 32 || !composer.changed(alignment)) && (changedFlags & 0x30) != 32 ? 0 : 1);
         Object remembered = composer.rememberedValue();
         // A new policy is built only when either argument is flagged as changed, or when no slot
         // value exists yet.
         if (changed != 0 || remembered == SlotMarkers.EMPTY) {
            remembered = new BorderSpec(arrangement, alignment);
            composer.updateRememberedValue(remembered);
         }

         BorderSpec policy = (BorderSpec) remembered;
         composer.endGroup(false);
         return policy;
      }
   }

   static {
      defaultRowPolicy = new BorderSpec(StyleDefaults.START, CommonKeys.TOP);
   }
}
