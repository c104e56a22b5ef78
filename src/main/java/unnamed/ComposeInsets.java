package unnamed;

import android.graphics.Insets;

public final class ComposeInsets {
   public static final ComposeInsets ZERO = new ComposeInsets(0, 0, 0, 0);
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;

   public ComposeInsets(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public static ComposeInsets max(ComposeInsets a, ComposeInsets b) {
      return of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
   }

   public static ComposeInsets of(int left, int top, int right, int bottom) {
      // Any all-zero insets reuse the shared ZERO instance.
      return left == 0 && top == 0 && right == 0 && bottom == 0 ? ZERO : new ComposeInsets(left, top, right, bottom);
   }

   public static ComposeInsets fromPlatform(Insets insets) {
      return of(insets.left, insets.top, insets.right, insets.bottom);
   }

   public Insets toPlatformInsets() {
      return Insets.of(this.left, this.top, this.right, this.bottom);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (obj != null) {
            Class c = obj.getClass();
            // An exact class match is required, and all four sides must be equal.
            if (ComposeInsets.class == c) {
               ComposeInsets other = (ComposeInsets)obj;
               if (this.bottom != other.bottom) {
                  return false;
               }

               if (this.left != other.left) {
                  return false;
               }

               if (this.right != other.right) {
                  return false;
               }

               return this.top == other.top;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Int overflow just wraps, so the hash stays stable for equal insets.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @Override
   public String toString() {
      return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
   }
}
