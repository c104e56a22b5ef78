package unnamed;

public abstract class BorderDefaults {
   public static final BorderSpec defaultBorder;

   /**
    * The default style and shape pair returns the shared static instance. Other pairs are cached
    * by the composer.
    */
   public static final BorderSpec rememberBorder(HorizontalArrangement style, VerticalAlignment shape, UiComposer composer, int changedFlags) {
      if (style.equals(StyleDefaults.START) && ObjectUtils.areEqual(shape, CommonKeys.TOP)) {
         composer.startReplaceGroup(-1073830487);
         composer.endGroup(false);
         return defaultBorder;
      } else {
         composer.startReplaceGroup(-1073779616);
         int changed = ((changedFlags & 0xe ^ 6) > 4 && composer.changed(style) || (changedFlags & 6) == 4 ? 1 : 0)
               | (((changedFlags & 0x70 ^ 0x30) <= 32 || !composer.changed(shape)) && (changedFlags & 0x30) != 32 ? 0 : 1);
         Object remembered = composer.rememberedValue();
         // A new spec is built only when style or shape is flagged as changed, or when no slot
         // value exists yet.
         if (changed != 0 || remembered == SlotMarkers.EMPTY) {
            remembered = new BorderSpec(style, shape);
            composer.updateRememberedValue(remembered);
         }

         BorderSpec border = (BorderSpec) remembered;
         composer.endGroup(false);
         return border;
      }
   }

   static {
      defaultBorder = new BorderSpec(StyleDefaults.START, CommonKeys.TOP);
   }
}
