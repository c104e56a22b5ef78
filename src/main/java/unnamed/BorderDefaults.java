package unnamed;

public abstract class BorderDefaults {
   public static final BorderSpec defaultBorder;

   /**
    * The default style and shape pair returns the shared static instance. Other pairs are cached
    * by the composer.
    */
   public static final BorderSpec rememberBorder(HorizontalArrangement style, VerticalAlignment shape, UiComposer composer, int changedFlags) {
      if (style.equals(StyleDefaults.b) && ObjectUtils.i(shape, CommonKeys.o)) {
         composer.W(-1073830487);
         composer.p(false);
         return defaultBorder;
      } else {
         composer.W(-1073779616);
         int changed = ((changedFlags & 0xe ^ 6) > 4 && composer.f(style) || (changedFlags & 6) == 4 ? 1 : 0)
               | (((changedFlags & 0x70 ^ 0x30) <= 32 || !composer.f(shape)) && (changedFlags & 0x30) != 32 ? 0 : 1);
         Object remembered = composer.K();
         // A new spec is built only when style or shape is flagged as changed, or when no slot
         // value exists yet.
         if (changed != 0 || remembered == SlotMarkers.a) {
            remembered = new BorderSpec(style, shape);
            composer.g0(remembered);
         }

         BorderSpec border = (BorderSpec) remembered;
         composer.p(false);
         return border;
      }
   }

   static {
      defaultBorder = new BorderSpec(StyleDefaults.b, CommonKeys.o);
   }
}
