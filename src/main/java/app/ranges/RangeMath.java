package app.ranges;

public abstract class RangeMath {
   /**
    * The result is in [0, modulus). Example: differenceMod(2, 7, 4) = mod(2 - 3, 4) = 3.
    */
   public static final int differenceMod(int first, int second, int modulus) {
      return mod(mod(first, modulus) - mod(second, modulus), modulus);
   }

   // Last value reached when stepping from start towards end by step.
   public static final int progressionLastElement(int start, int end, int step) {
      if (step > 0) {
         if (start < end) {
            // Example: start 1, end 9, step 3 gives 9 - 2 = 7, the last of 1, 4, 7.
            end -= differenceMod(end, start, step);
         }
      } else {
         // Reached only for step <= 0, so this throws only for zero.
         if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
         }

         if (start > end) {
            // Example: start 9, end 1, step -3 gives 1 + 2 = 3, the last of 9, 6, 3.
            end += differenceMod(start, end, -step);
         }
      }

      return end;
   }

   // Remainder that is never negative for a positive modulus.
   public static final int mod(int value, int modulus) {
      // Java's % keeps the dividend's sign, so -1 % 4 is -1, which becomes 3.
      int remainder = value % modulus;
      return remainder < 0 ? remainder + modulus : remainder;
   }
}
