/*
 * Provides a flat table of zero-based positions and a set of int id arrays that those positions
 * are read against, with no methods, so its only behaviour is static field initialisation when the
 * class is first used. A reader takes one array and one index field and reads array[index]. An
 * index has meaning only against the array its value was laid out for, because the same id can sit
 * at different positions in different arrays. None of the fields is final, so any write to an
 * index field, to an array field or to an array element is seen by every later reader.
 */
package app.resources;

// Styleable attribute id arrays and the indices of each attribute within them.
public abstract class ResourceIds {
    /**
     * Each index field is a mutable public static int rather than a compile-time constant. Callers
     * therefore read its current value from this class at run time instead of having the number
     * copied into their own code when compiled. A value is a zero-based position: indexA0 = 8
     * selects the ninth entry of whatever array it is paired with. Reading with a value equal to
     * or greater than that array's length throws ArrayIndexOutOfBoundsException instead of
     * returning anything.
     */
    public static int indexA0 = 8;
    /**
     * indexA1 = 11 opens a run in which every capital letter with suffix 1, from A through Z, is
     * exactly one more than the letter before, ending at indexZ1 = 36. Those 26 fields cover
     * positions 11 to 36, so they can all be valid together only against an array of at least 37
     * entries. Removing an entry below position 36 from that array would leave indexZ1 past the
     * end.
     */
    public static int indexA1 = 11;
    /**
     * Many fields share a value: indexA3, indexA7, indexC2, indexD6, indexD7 and indexG are all 0.
     * A number alone therefore never tells which field produced it. Searching this class by value
     * when an array changes turns up many matches, and each must be judged separately rather than
     * bulk-edited.
     */
    public static int indexA3 = 0;
    public static int indexA4 = 1;
    public static int indexA5 = 2;
    public static int indexA7 = 0;
    /**
     * Values from indexA8 = 5 through indexZ8 = 30 rise by one per capital letter with no gaps, 26
     * fields in all. The highest of them, 30, can be read only from an array holding at least 31
     * entries. Inserting an entry into such an array below position 30 would require raising every
     * field of this run that points at or past the insertion point.
     */
    public static int indexA8 = 5;
    /**
     * indexA9 = 57 continues a run that starts with lower-case indexa9 = 31 and climbs by one
     * through indexz9 = 56, then carries on through the capital letters. The top of this run,
     * indexO9 = 73, is the largest value held by any index field here, so using it needs an array
     * of at least 74 entries.
     */
    public static int indexA9 = 57;
    public static int indexB0 = 9;
    public static int indexB1 = 12;
    public static int indexB3 = 1;
    public static int indexB4 = 2;
    public static int indexB5 = 3;
    public static int indexB8 = 6;
    public static int indexB9 = 58;
    public static int indexC0 = 10;
    public static int indexC1 = 13;
    public static int indexC2 = 0;
    public static int indexC3 = 2;
    public static int indexC4 = 3;
    public static int indexC5 = 4;
    public static int indexC8 = 7;
    public static int indexC9 = 59;
    public static int indexD0 = 11;
    public static int indexD1 = 14;
    public static int indexD2 = 1;
    public static int indexD3 = 3;
    public static int indexD4 = 4;
    public static int indexD6 = 0;
    /**
     * indexD7 = 0 starts a run rising by one per letter up to indexZ7 = 22. indexA7 is also 0
     * although B7 and C7 do not exist, so the suffix alone does not mean two fields are
     * consecutive; only their values show that.
     */
    public static int indexD7 = 0;
    public static int indexD8 = 8;
    public static int indexD9 = 60;
    public static int indexE0 = 12;
    public static int indexE1 = 15;
    public static int indexE3 = 4;
    public static int indexE4 = 5;
    public static int indexE7 = 1;
    public static int indexE8 = 9;
    public static int indexE9 = 61;
    public static int indexF0 = 13;
    public static int indexF1 = 16;
    public static int indexF2 = 0;
    public static int indexF4 = 6;
    public static int indexF7 = 2;
    public static int indexF8 = 10;
    /**
     * After indexE9 = 61 the run jumps to indexF9 = 64. No index field in this class holds 62 or
     * 63, so array entries at those positions, where an array is that long, are not reached
     * through any field here. Closing the gap would shift every later field of the run, from
     * indexF9 to indexO9.
     */
    public static int indexF9 = 64;
    /**
     * Single-letter capital fields from indexG = 0 to indexZ = 19 form an unbroken run of 20
     * consecutive positions. They can all be in range together only against an array of at least
     * 20 entries.
     */
    public static int indexG = 0;
    public static int indexG0 = 14;
    public static int indexG1 = 17;
    public static int indexG2 = 1;
    public static int indexG4 = 7;
    public static int indexG7 = 3;
    public static int indexG8 = 11;
    public static int indexG9 = 65;
    public static int indexH = 1;
    public static int indexH0 = 15;
    public static int indexH1 = 18;
    public static int indexH2 = 2;
    public static int indexH3 = 0;
    public static int indexH4 = 8;
    public static int indexH6 = 0;
    public static int indexH7 = 4;
    public static int indexH8 = 12;
    public static int indexH9 = 66;
    public static int indexI = 2;
    public static int indexI0 = 16;
    public static int indexI1 = 19;
    public static int indexI2 = 3;
    public static int indexI3 = 1;
    public static int indexI4 = 9;
    public static int indexI7 = 5;
    public static int indexI8 = 13;
    public static int indexI9 = 67;
    public static int indexJ = 3;
    public static int indexJ1 = 20;
    public static int indexJ2 = 4;
    public static int indexJ3 = 2;
    public static int indexJ6 = 0;
    public static int indexJ7 = 6;
    public static int indexJ8 = 14;
    public static int indexJ9 = 68;
    public static int indexK = 4;
    public static int indexK1 = 21;
    public static int indexK2 = 5;
    public static int indexK3 = 3;
    public static int indexK4 = 0;
    public static int indexK7 = 7;
    public static int indexK8 = 15;
    public static int indexK9 = 69;
    public static int indexL = 5;
    /**
     * indexL0 = 0 rises by one per letter to indexZ0 = 14, while indexA0 through indexI0 already
     * hold 8 to 16. The two sets overlap in value, for example indexA0 and indexT0 are both 8, so
     * equal suffixes and equal values do not show that two fields index the same array.
     */
    public static int indexL0 = 0;
    public static int indexL1 = 22;
    public static int indexL2 = 6;
    public static int indexL3 = 4;
    public static int indexL4 = 1;
    public static int indexL6 = 0;
    public static int indexL7 = 8;
    public static int indexL8 = 16;
    public static int indexL9 = 70;
    public static int indexM = 6;
    public static int indexM0 = 1;
    public static int indexM1 = 23;
    public static int indexM2 = 7;
    public static int indexM3 = 5;
    public static int indexM4 = 2;
    public static int indexM7 = 9;
    public static int indexM8 = 17;
    public static int indexM9 = 71;
    public static int indexN = 7;
    public static int indexN0 = 2;
    public static int indexN1 = 24;
    public static int indexN2 = 8;
    public static int indexN3 = 6;
    public static int indexN4 = 3;
    public static int indexN7 = 10;
    public static int indexN8 = 18;
    public static int indexN9 = 72;
    public static int indexO = 8;
    public static int indexO0 = 3;
    public static int indexO1 = 25;
    public static int indexO2 = 9;
    public static int indexO4 = 4;
    public static int indexO7 = 11;
    public static int indexO8 = 19;
    public static int indexO9 = 73;
    public static int indexP = 9;
    public static int indexP0 = 4;
    public static int indexP1 = 26;
    public static int indexP2 = 10;
    /**
     * indexP3 = 0 starts a run that reaches indexZ3 = 10 one step per letter. From Q onward the
     * suffix-3 fields hold the same numbers as the suffix-5 and suffix-6 fields of the same
     * letter.
     */
    public static int indexP3 = 0;
    public static int indexP4 = 5;
    public static int indexP6 = 0;
    public static int indexP7 = 12;
    public static int indexP8 = 20;
    public static int indexQ = 10;
    public static int indexQ0 = 5;
    public static int indexQ1 = 27;
    public static int indexQ2 = 11;
    public static int indexQ3 = 1;
    public static int indexQ4 = 6;
    /**
     * From Q to Y the suffix-5 and suffix-6 fields hold matching values, indexQ5 = indexQ6 = 1 up
     * to indexY5 = indexY6 = 9. They are still separate variables, so reassigning one leaves its
     * partner unchanged. indexZ5 = 10 has no suffix-6 partner.
     */
    public static int indexQ5 = 1;
    public static int indexQ6 = 1;
    public static int indexQ7 = 13;
    public static int indexQ8 = 21;
    public static int indexQ9 = 0;
    public static int indexR = 11;
    public static int indexR0 = 6;
    public static int indexR1 = 28;
    public static int indexR2 = 12;
    public static int indexR3 = 2;
    public static int indexR4 = 7;
    public static int indexR5 = 2;
    public static int indexR6 = 2;
    public static int indexR7 = 14;
    public static int indexR8 = 22;
    public static int indexR9 = 1;
    public static int indexS = 12;
    public static int indexS0 = 7;
    public static int indexS1 = 29;
    /**
     * The suffix-2 run from indexE2 skips two values here: indexR2 = 12 is followed by indexS2 =
     * 15, and no field with suffix 2 holds 13 or 14.
     */
    public static int indexS2 = 15;
    public static int indexS3 = 3;
    public static int indexS4 = 11;
    public static int indexS5 = 3;
    public static int indexS6 = 3;
    public static int indexS7 = 15;
    public static int indexS8 = 23;
    public static int indexS9 = 2;
    public static int indexT = 13;
    public static int indexT0 = 8;
    public static int indexT1 = 30;
    public static int indexT2 = 16;
    public static int indexT3 = 4;
    public static int indexT4 = 12;
    public static int indexT5 = 4;
    public static int indexT6 = 4;
    public static int indexT7 = 16;
    public static int indexT8 = 24;
    public static int indexU = 14;
    public static int indexU0 = 9;
    public static int indexU1 = 31;
    public static int indexU3 = 5;
    public static int indexU5 = 5;
    public static int indexU6 = 5;
    public static int indexU7 = 17;
    public static int indexU8 = 25;
    public static int indexV = 15;
    public static int indexV0 = 10;
    public static int indexV1 = 32;
    /**
     * indexV2 = 0 follows indexT2 = 16 with no indexU2 in between, so the suffix-2 values restart
     * rather than continue. indexV4 is 0 as well, another zero whose field and array must be
     * judged on its own.
     */
    public static int indexV2 = 0;
    public static int indexV3 = 6;
    public static int indexV4 = 0;
    public static int indexV5 = 6;
    public static int indexV6 = 6;
    public static int indexV7 = 18;
    public static int indexV8 = 26;
    public static int indexW = 16;
    public static int indexW0 = 11;
    public static int indexW1 = 33;
    public static int indexW3 = 7;
    public static int indexW4 = 1;
    public static int indexW5 = 7;
    public static int indexW6 = 7;
    public static int indexW7 = 19;
    public static int indexW8 = 27;
    public static int indexX = 17;
    public static int indexX0 = 12;
    public static int indexX1 = 34;
    public static int indexX3 = 8;
    public static int indexX4 = 2;
    public static int indexX5 = 8;
    public static int indexX6 = 8;
    public static int indexX7 = 20;
    public static int indexX8 = 28;
    public static int indexY = 18;
    public static int indexY0 = 13;
    public static int indexY1 = 35;
    public static int indexY3 = 9;
    public static int indexY4 = 3;
    public static int indexY5 = 9;
    public static int indexY6 = 9;
    public static int indexY7 = 21;
    public static int indexY8 = 29;
    public static int indexZ = 19;
    public static int indexZ0 = 14;
    public static int indexZ1 = 36;
    public static int indexZ3 = 10;
    public static int indexZ4 = 4;
    public static int indexZ5 = 10;
    public static int indexZ7 = 22;
    public static int indexZ8 = 30;
    /**
     * Java names are case-sensitive, so indexa0 and indexA0 are two distinct fields with different
     * values, 20 and 8. Editing one by a case-insensitive search and replace would silently change
     * the other.
     */
    public static int indexa0 = 20;
    public static int indexa1 = 15;
    public static int indexa2 = 37;
    public static int indexa3 = 0;
    public static int indexa4 = 11;
    public static int indexa5 = 6;
    public static int indexa6 = 11;
    public static int indexa8 = 23;
    public static int indexa9 = 31;
    public static int indexb0 = 21;
    public static int indexb1 = 16;
    public static int indexb2 = 39;
    public static int indexb3 = 1;
    public static int indexb4 = 12;
    public static int indexb5 = 7;
    public static int indexb6 = 12;
    public static int indexb7 = 2;
    public static int indexb8 = 24;
    public static int indexb9 = 32;
    public static int indexc0 = 22;
    public static int indexc1 = 17;
    public static int indexc2 = 40;
    public static int indexc3 = 2;
    public static int indexc4 = 13;
    public static int indexc5 = 8;
    public static int indexc6 = 13;
    public static int indexc7 = 3;
    public static int indexc8 = 25;
    public static int indexc9 = 33;
    public static int indexd0 = 23;
    public static int indexd1 = 18;
    public static int indexd2 = 41;
    public static int indexd4 = 14;
    public static int indexd5 = 9;
    public static int indexd6 = 14;
    public static int indexd7 = 4;
    public static int indexd8 = 26;
    public static int indexd9 = 34;
    public static int indexe0 = 24;
    public static int indexe1 = 19;
    public static int indexe4 = 15;
    public static int indexe5 = 10;
    public static int indexe6 = 15;
    public static int indexe7 = 5;
    public static int indexe9 = 35;
    public static int indexf0 = 25;
    public static int indexf1 = 20;
    public static int indexf4 = 16;
    public static int indexf6 = 16;
    public static int indexf7 = 6;
    public static int indexf8 = 0;
    public static int indexf9 = 36;
    public static int indexg0 = 26;
    public static int indexg1 = 21;
    /**
     * Between indexf4 = 16 and indexg4 = 19 the values 17 and 18 are skipped. No field with suffix
     * 4, upper or lower case, holds either of them.
     */
    public static int indexg4 = 19;
    public static int indexg6 = 17;
    public static int indexg8 = 1;
    public static int indexg9 = 37;
    public static int indexh1 = 23;
    public static int indexh2 = 0;
    public static int indexh4 = 20;
    public static int indexh6 = 18;
    public static int indexh8 = 2;
    public static int indexh9 = 38;
    public static int indexi0 = 1;
    public static int indexi2 = 1;
    public static int indexi4 = 21;
    public static int indexi5 = 0;
    public static int indexi6 = 19;
    public static int indexi8 = 3;
    public static int indexi9 = 39;
    public static int indexj0 = 2;
    public static int indexj3 = 3;
    public static int indexj5 = 1;
    public static int indexj6 = 20;
    public static int indexj7 = 0;
    public static int indexj8 = 4;
    public static int indexj9 = 40;
    public static int indexk0 = 3;
    public static int indexk2 = 0;
    public static int indexk3 = 4;
    public static int indexk4 = 0;
    public static int indexk6 = 21;
    public static int indexk7 = 1;
    public static int indexk8 = 5;
    public static int indexk9 = 41;
    /**
     * Single-letter lower-case fields from indexl = 0 to indext = 8 rise by one per letter. They
     * are a different set of variables from the capital run that starts at indexG, even where the
     * numbers coincide.
     */
    public static int indexl = 0;
    public static int indexl0 = 4;
    public static int indexl1 = 3;
    public static int indexl2 = 1;
    public static int indexl3 = 5;
    public static int indexl4 = 1;
    public static int indexl5 = 0;
    public static int indexl6 = 22;
    public static int indexl7 = 2;
    public static int indexl8 = 6;
    public static int indexl9 = 42;
    public static int indexm = 1;
    public static int indexm0 = 5;
    public static int indexm2 = 2;
    public static int indexm4 = 2;
    public static int indexm5 = 1;
    public static int indexm6 = 23;
    public static int indexm7 = 3;
    public static int indexm8 = 7;
    public static int indexm9 = 43;
    public static int indexn = 2;
    public static int indexn0 = 6;
    public static int indexn1 = 0;
    public static int indexn4 = 3;
    public static int indexn6 = 24;
    public static int indexn7 = 4;
    public static int indexn8 = 8;
    public static int indexn9 = 44;
    public static int indexo = 3;
    public static int indexo0 = 7;
    public static int indexo6 = 25;
    public static int indexo7 = 5;
    public static int indexo8 = 9;
    public static int indexo9 = 45;
    public static int indexp = 4;
    public static int indexp0 = 8;
    public static int indexp4 = 1;
    public static int indexp5 = 0;
    public static int indexp6 = 26;
    public static int indexp7 = 6;
    public static int indexp8 = 10;
    public static int indexp9 = 46;
    public static int indexq = 5;
    public static int indexq0 = 9;
    public static int indexq1 = 0;
    public static int indexq4 = 2;
    public static int indexq5 = 1;
    public static int indexq6 = 27;
    public static int indexq7 = 7;
    public static int indexq8 = 12;
    public static int indexq9 = 47;
    public static int indexr = 6;
    public static int indexr1 = 1;
    public static int indexr4 = 3;
    public static int indexr5 = 2;
    public static int indexr6 = 28;
    public static int indexr7 = 8;
    public static int indexr8 = 14;
    public static int indexr9 = 48;
    public static int indexs = 7;
    public static int indexs0 = 0;
    public static int indexs1 = 3;
    public static int indexs4 = 4;
    /**
     * The suffix-6 lower-case run climbs by one from indexa6 = 11, but after indexr6 = 28 it jumps
     * to indexs6 = 31. No field with suffix 6 holds 29 or 30.
     */
    public static int indexs6 = 31;
    public static int indexs7 = 9;
    public static int indexs9 = 49;
    public static int indext = 8;
    public static int indext0 = 1;
    public static int indext1 = 4;
    public static int indext4 = 5;
    public static int indext5 = 0;
    public static int indext6 = 32;
    public static int indext8 = 0;
    public static int indext9 = 50;
    public static int indexu0 = 2;
    public static int indexu1 = 5;
    public static int indexu4 = 7;
    public static int indexu5 = 1;
    public static int indexu6 = 33;
    public static int indexu9 = 51;
    public static int indexv0 = 3;
    public static int indexv1 = 6;
    public static int indexv3 = 0;
    public static int indexv4 = 8;
    public static int indexv5 = 2;
    public static int indexv6 = 34;
    public static int indexv8 = 0;
    public static int indexv9 = 52;
    /**
     * indexw, indexx and indexy restart at 0, 1 and 2, the same values as indexl, indexm and
     * indexn. A reader using either trio gets the first three positions of whichever array it
     * indexes.
     */
    public static int indexw = 0;
    public static int indexw0 = 4;
    public static int indexw1 = 7;
    public static int indexw3 = 1;
    public static int indexw4 = 9;
    public static int indexw6 = 35;
    public static int indexw8 = 1;
    public static int indexw9 = 53;
    public static int indexx = 1;
    public static int indexx0 = 5;
    public static int indexx1 = 8;
    public static int indexx3 = 2;
    public static int indexx4 = 10;
    public static int indexx8 = 2;
    public static int indexx9 = 54;
    public static int indexy = 2;
    public static int indexy0 = 6;
    public static int indexy1 = 9;
    public static int indexy5 = 0;
    public static int indexy8 = 3;
    public static int indexy9 = 55;
    public static int indexz0 = 7;
    public static int indexz1 = 10;
    public static int indexz4 = 0;
    public static int indexz5 = 1;
    public static int indexz8 = 4;
    public static int indexz9 = 56;
    /**
     * Reading any styleable field returns a reference to the one shared array, not a copy. Writing
     * an element through that reference changes it for every other reader, and because the field
     * is not final, the array itself can be replaced. This array has 29 entries in ascending
     * order, so positions 0 to 28 are valid. Its id 2130969098 sits at position 12 here but at
     * position 3 in styleablek and position 0 in styleablez2, which is why an index is tied to one
     * array.
     */
    public static int[] styleablea = {
            2130968678, 2130968685, 2130968686, 2130968986, 2130968987, 2130968988, 2130968989,
            2130968990, 2130968991, 2130969032, 2130969063, 2130969064, 2130969098, 2130969245, 2130969253, 2130969259,
            2130969260, 2130969264, 2130969285, 2130969310, 2130969442, 2130969597, 2130969659, 2130969691, 2130969692,
            2130970138, 2130970142, 2130970287, 2130970301
    };
    /**
     * Holding a single entry, this array accepts only index 0. Any index field with a non-zero
     * value throws when used against it.
     */
    public static int[] styleableb = {
            16842931
    };
    /**
     * One entry, readable only at index 0. The same id, 16843071, is the first entry of
     * styleablek1, so both arrays give it at position 0 even though they differ in length.
     */
    public static int[] styleablec = {
            16843071
    };
    /**
     * This array is empty, with length 0. No index is valid against it, and a loop over it runs
     * zero times. An index field of 0, such as indexA3, still throws here, because position 0
     * exists only when length is at least 1.
     */
    public static int[] styleabled = {
    };
    /**
     * Six entries, several of them also in styleablea but at different positions. For example,
     * 2130969245 is at position 3 here and at position 13 in styleablea, so an index laid out for
     * one of these arrays cannot be reused for the other.
     */
    public static int[] styleablee = {
            2130968678, 2130968685, 2130968900, 2130969245, 2130970142, 2130970301
    };
    public static int[] styleablef = {
            2130969131, 2130969292
    };
    /**
     * Eight entries, so positions 0 to 7 are valid. The values run in ascending order, and
     * inserting a new id anywhere but the end would move each later id up by one position.
     */
    public static int[] styleableg = {
            16842994, 2130968753, 2130968756, 2130969430, 2130969431, 2130969592, 2130969772,
            2130969781
    };
    /**
     * Its contents match styleablev7 entry for entry, but the two fields hold separate array
     * objects. Changing an element of one does not change the other.
     */
    public static int[] styleableh = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static int[] styleablei = {
            16842960, 16843161
    };
    public static int[] styleablej = {
            16843161, 16843849, 16843850, 16843851
    };
    public static int[] styleablek = {
            16842964, 16843919, 16844096, 2130969098, 2130969132, 2130969419, 2130969420, 2130969421,
            2130970128
    };
    public static int[] styleableu = {
            2130970119, 2130970120, 2130970124, 2130970125
    };
    public static int[] styleablev = {
            2130969415, 2130969416, 2130969417
    };
    /**
     * The second empty array in the class: length 0, so any index throws and iteration does
     * nothing.
     */
    public static int[] styleablez = {
    };
    public static int[] styleableA = {
            16843033, 2130970107, 2130970284, 2130970285
    };
    public static int[] styleableB = {
            16843074, 2130970278, 2130970279, 2130970280
    };
    public static int[] styleableC = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    public static int[] styleableD = {
            16842804, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130969076,
            2130969077, 2130969078, 2130969079, 2130969081, 2130969082, 2130969083, 2130969084, 2130969102, 2130969170,
            2130969213, 2130969222, 2130969339, 2130969423, 2130970193, 2130970248
    };
    /**
     * The entries run in ascending order. Inserting an id in the middle would push every later
     * entry up one place, so each index field that points past the insertion point would then read
     * the neighbouring id instead of the intended one.
     */
    public static int[] styleableE = {
            16842839, 16842926, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968607, 2130968608,
            2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617,
            2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968631,
            2130968635, 2130968636, 2130968637, 2130968638, 2130968662, 2130968726, 2130968745, 2130968746, 2130968747,
            2130968748, 2130968749, 2130968758, 2130968759, 2130968842, 2130968853, 2130968913, 2130968914, 2130968915,
            2130968917, 2130968918, 2130968919, 2130968920, 2130968945, 2130968947, 2130968969, 2130969001, 2130969054,
            2130969059, 2130969060, 2130969066, 2130969071, 2130969089, 2130969090, 2130969094, 2130969095, 2130969097,
            2130969259, 2130969278, 2130969426, 2130969427, 2130969428, 2130969429, 2130969432, 2130969433, 2130969434,
            2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969629, 2130969630, 2130969631,
            2130969658, 2130969660, 2130969699, 2130969701, 2130969702, 2130969703, 2130969737, 2130969742, 2130969744,
            2130969745, 2130970094, 2130970095, 2130970155, 2130970216, 2130970218, 2130970219, 2130970220, 2130970222,
            2130970223, 2130970224, 2130970225, 2130970236, 2130970237, 2130970304, 2130970305, 2130970307, 2130970308,
            2130970358, 2130970379, 2130970380, 2130970381, 2130970382, 2130970383, 2130970384, 2130970385, 2130970386,
            2130970387, 2130970388
    };
    public static int[] styleableF = {
            2130968660, 2130968679, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693,
            2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703,
            2130968704, 2130968705, 2130969261, 2130969262, 2130969338, 2130969521, 2130969525, 2130969605, 2130969607,
            2130970356, 2130970357
    };
    /**
     * Ten entries, so positions 0 to 9 are valid. Only index values below 10 can be used against
     * it.
     */
    public static int[] styleableh0 = {
            16843065, 2130969250, 2130969286, 2130969291, 2130969536, 2130969763, 2130969765,
            2130970316, 2130970319, 2130970326
    };
    public static int[] styleabler0 = {
            2130968633, 2130968687, 2130969098, 2130969150, 2130969151, 2130969152, 2130969153,
            2130969154, 2130969155, 2130969156, 2130969254, 2130969530, 2130969596, 2130969621, 2130969623, 2130969624,
            2130969713
    };
    public static int[] styleableJ0 = {
            16843072, 2130968976, 2130969304, 2130969749, 2130969757
    };
    public static int[] styleableK0 = {
            16843039, 16843040, 16843840, 2130968687, 2130968712, 2130968713, 2130968714, 2130968715,
            2130968716, 2130968718, 2130968719, 2130968720, 2130968721, 2130969238, 2130969467, 2130969468, 2130969469,
            2130969621, 2130969623, 2130969624, 2130969628, 2130969749, 2130969757, 2130969762
    };
    /**
     * A single entry, so only index 0 reads from it.
     */
    public static int[] styleablei1 = {
            2130968642
    };
    public static int[] styleablej1 = {
            2130969698, 2130969760
    };
    public static int[] styleablek1 = {
            16843071, 16843072, 2130968769, 2130968770, 2130968771, 2130968773, 2130968774,
            2130968775, 2130968992, 2130968993, 2130968995, 2130968996, 2130968998
    };
    public static int[] styleablem1 = {
            2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783,
            2130968784, 2130968785, 2130968786, 2130968787
    };
    public static int[] styleableo1 = {
            16843016, 2130968839, 2130968840, 2130968841
    };
    public static int[] styleablep1 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968845,
            2130968846, 2130968850, 2130968851, 2130968854, 2130968855, 2130968856, 2130968858, 2130968859, 2130968860,
            2130968861, 2130968862, 2130968863, 2130968864, 2130968869, 2130968870, 2130968871, 2130968873, 2130968893,
            2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130969116, 2130969251, 2130969265,
            2130969270, 2130969716, 2130969749, 2130969757, 2130969768, 2130970238, 2130970253
    };
    public static int[] styleablee2 = {
            2130968844, 2130968865, 2130968866, 2130968867, 2130969746, 2130969782, 2130969784
    };
    public static int[] styleablef2 = {
            2130969287, 2130969289, 2130969290
    };
    public static int[] styleableg2 = {
            2130968889, 2130968892
    };
    public static int[] styleablej2 = {
            2130968890, 2130969499, 2130969747
    };
    public static int[] styleablen2 = {
            2130968904, 2130968905, 2130968906, 2130968999, 2130969134, 2130969135, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969149, 2130969224, 2130969524, 2130969731,
            2130969733, 2130970129, 2130970287, 2130970289, 2130970290, 2130970297, 2130970300, 2130970303
    };
    public static int[] styleableo2 = {
            2130969353, 2130969354
    };
    public static int[] styleablep2 = {
            16843173, 16843551, 16844359, 2130968643, 2130969334
    };
    public static int[] styleableq2 = {
            16843015, 2130968750, 2130968760, 2130968761
    };
    /**
     * Much of this array's leading run also opens styleableu2, but the positions diverge. 16843551
     * sits at position 13 here and at position 15 in styleableu2, because styleableu2 holds two
     * extra ids, 16843189 and 16843190, at positions 13 and 14. Reusing one array's index for the
     * other would return a different id.
     */
    public static int[] styleabler2 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968648, 2130968651,
            2130968707, 2130968708, 2130968709, 2130968837, 2130968981, 2130968982, 2130969075, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969205, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969241, 2130969355,
            2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
            2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
            2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382,
            2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
            2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
            2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410,
            2130969413, 2130969418, 2130969586, 2130969587, 2130969637, 2130969645, 2130969651, 2130969693, 2130969694,
            2130969695, 2130970329, 2130970331, 2130970333, 2130970369
    };
    /**
     * Shares a long stretch of ids with styleabler2 and styleableu2, yet each array has its own
     * ordering and length. An index must be checked against this array's layout, not theirs.
     */
    public static int[] styleables2 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968707, 2130968708, 2130968709, 2130968837,
            2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968978, 2130968981, 2130968982, 2130969193,
            2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969241,
            2130969347, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
            2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371,
            2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
            2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
            2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398,
            2130969399, 2130969400, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
            2130969409, 2130969410, 2130969413, 2130969414, 2130969418
    };
    public static int[] styleablet2 = {
            2130968984, 2130969650
    };
    /**
     * Compared with styleabler2, the two extra ids at positions 13 and 14 shift each later shared
     * id up by two places. The array also leaves out some ids that styleabler2 contains, so the
     * offset between the two arrays is not constant along their length.
     */
    public static int[] styleableu2 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968648, 2130968651, 2130968707, 2130968708, 2130968709, 2130968837, 2130968977, 2130968981, 2130968982,
            2130969052, 2130969075, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969207, 2130969208, 2130969209,
            2130969210, 2130969211, 2130969241, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
            2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
            2130969370, 2130969371, 2130969372, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379,
            2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388,
            2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969397, 2130969398,
            2130969399, 2130969400, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
            2130969409, 2130969410, 2130969413, 2130969418, 2130969586, 2130969587, 2130969637, 2130969645, 2130969651,
            2130969695, 2130970331, 2130970333
    };
    public static int[] styleablev2 = {
            2130969333, 2130970127
    };
    public static int[] styleablew2 = {
            16842931, 2130969350, 2130969351, 2130969352, 2130969401, 2130969411, 2130969412
    };
    public static int[] styleablex2 = {
            2130968659, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031,
            2130969033, 2130969034, 2130969035, 2130969532
    };
    public static int[] styleabley2 = {
            2130968657, 2130968658, 2130968706, 2130968912, 2130969080, 2130969237, 2130970093,
            2130970259
    };
    /**
     * One entry, the same id that sits at position 12 in styleablea, here readable only at index
     * 0.
     */
    public static int[] styleablez2 = {
            2130969098
    };
    public static int[] styleableA2 = {
            2130968903, 2130969098, 2130969142, 2130969143, 2130969251, 2130969768, 2130969773
    };
    public static int[] styleableB2 = {
            2130968710, 2130968711
    };
    public static int[] styleableE2 = {
            16842766, 2130968687, 2130968688, 2130968725, 2130969098, 2130969116, 2130969157,
            2130969158, 2130969251, 2130969263, 2130969523, 2130969689, 2130969716, 2130969749, 2130969757, 2130969768,
            2130970350
    };
    /**
     * Holds only the first id of styleableB2, so index 0 gives the same value in both arrays,
     * while index 1 is valid only in styleableB2.
     */
    public static int[] styleableU2 = {
            2130968710
    };
    public static int[] styleableW2 = {
            2130969321, 2130969424
    };
    public static int[] styleableX2 = {
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220
    };
    public static int[] styleableY2 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969212, 2130969221, 2130969222,
            2130969223, 2130970338
    };
    public static int[] styleableZ2 = {
            16843017, 16843264, 2130969226
    };
    /**
     * Three entries. Its last id, 16842961, is at position 2 here but at position 1 in
     * styleablee3, which omits the middle value.
     */
    public static int[] styleabled3 = {
            16842755, 16842960, 16842961
    };
    /**
     * Two entries, a subset of styleabled3 with its middle entry removed. Positions after the
     * removal point are one lower than in styleabled3.
     */
    public static int[] styleablee3 = {
            16842755, 16842961
    };
    public static int[] styleablef3 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };
    public static int[] styleableg3 = {
            16843173, 16844052
    };
    public static int[] styleableh3 = {
            2130968645, 2130968722, 2130968744, 2130969000, 2130969021, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969619, 2130969718, 2130969719, 2130969727, 2130970371
    };
    public static int[] styleablei3 = {
            2130969467, 2130969468, 2130969469, 2130969621, 2130969623, 2130969624, 2130969626,
            2130969628
    };
    public static int[] styleablem3 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969025, 2130969233, 2130969586, 2130969588, 2130970329, 2130970331,
            2130970333
    };
    /**
     * Starts identically to styleablep3 for its first 16 entries, positions 0 to 15. They then
     * diverge: 2130970373 is at position 16 here but at position 17 in styleablep3, which places
     * 2130970372 before it.
     */
    public static int[] styleablen3 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969025, 2130969233, 2130969586, 2130969588, 2130970331, 2130970333, 2130970373, 2130970374,
            2130970375, 2130970376, 2130970377
    };
    public static int[] styleableo3 = {
            2130969025, 2130969075, 2130969233, 2130969331, 2130969588, 2130969637, 2130969639,
            2130969640, 2130969641, 2130969642, 2130970087, 2130970331
    };
    /**
     * Position 16 holds 2130970372, a value styleablen3 lacks. Each id after it therefore sits one
     * place later here than in styleablen3.
     */
    public static int[] styleablep3 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130969025, 2130969233, 2130969586, 2130969588, 2130970331, 2130970333, 2130970372, 2130970373,
            2130970374, 2130970375, 2130970376
    };
    public static int[] styleableq3 = {
            2130969233, 2130969588, 2130969589, 2130969590, 2130969608, 2130969610, 2130969611,
            2130970335, 2130970336, 2130970337, 2130970366, 2130970367, 2130970368
    };
    public static int[] styleabler3 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968707, 2130968708, 2130968709, 2130968837, 2130968981, 2130968982, 2130969241, 2130969355, 2130969356,
            2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365,
            2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
            2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
            2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969390, 2130969391, 2130969392, 2130969393,
            2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969402, 2130969403,
            2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969413, 2130969418,
            2130969522, 2130969527, 2130969535, 2130969539
    };
    public static int[] styleables3 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969064, 2130969069, 2130969528,
            2130969766
    };
    public static int[] styleablet3 = {
            16842931, 16842996, 16842997, 16843137
    };
    public static int[] styleableu3 = {
            2130969284, 2130969288, 2130970325
    };
    public static int[] styleabley3 = {
            16843436, 16843437
    };
    public static int[] styleablez3 = {
            2130968680, 2130968681, 2130968682, 2130968683, 2130968687
    };
    public static int[] styleableF3 = {
            2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476
    };
    public static int[] styleableG3 = {
            16843296, 16843916, 2130969088, 2130969776, 2130969777, 2130969778, 2130969779
    };
    public static int[] styleableO3 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968687, 2130968688,
            2130969009, 2130969098, 2130969264, 2130969266, 2130969267, 2130969268, 2130969271, 2130969272, 2130969716,
            2130969749, 2130969757, 2130970130, 2130970131, 2130970302
    };
    public static int[] styleablej4 = {
            16842766, 2130968843, 2130969746, 2130969784
    };
    public static int[] styleableo4 = {
            16843277, 2130968687, 2130969038, 2130969039, 2130969040, 2130969041, 2130969603,
            2130969700, 2130970393, 2130970394, 2130970395
    };
    public static int[] styleabley4 = {
            16843191, 16843192, 16843193, 16843194, 2130969302, 2130969314, 2130969315, 2130969322,
            2130969323, 2130969328
    };
    public static int[] styleableJ4 = {
            16843237, 2130968772, 2130968845, 2130968847, 2130968848, 2130968849, 2130968850,
            2130969716, 2130969749, 2130969757, 2130970121, 2130970130, 2130970131
    };
    public static int[] styleableU4 = {
            16843015, 2130968750, 2130968752, 2130968754, 2130968755, 2130968760, 2130968836,
            2130968852, 2130969120, 2130969127, 2130970352
    };
    public static int[] styleablef5 = {
            2130970122, 2130970123
    };
    public static int[] styleableg5 = {
            2130969065, 2130969067, 2130969068, 2130969070, 2130969340
    };
    public static int[] styleableh5 = {
            2130968760, 2130970352
    };
    public static int[] styleablek5 = {
            2130969749, 2130969757
    };
    public static int[] styleablen5 = {
            2130970263, 2130970264, 2130970265, 2130970266, 2130970320, 2130970321, 2130970322
    };
    /**
     * Same length as styleables5, and its last two ids match styleables5 at positions 1 and 2.
     * Only position 0 differs, so an index of 0 reads a different id from each array.
     */
    public static int[] styleableo5 = {
            16843958, 16844159, 2130969423
    };
    public static int[] styleables5 = {
            16842804, 16844159, 2130969423
    };
    public static int[] styleablew5 = {
            2130968687, 2130968891, 2130969332
    };
    public static int[] styleablex5 = {
            2130969443, 2130969445, 2130969596, 2130970139, 2130970288
    };
    public static int[] styleableD5 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    public static int[] styleableE5 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968606, 2130968626, 2130968628, 2130968644, 2130968985,
            2130969271, 2130969272, 2130969606, 2130969764, 2130970310
    };
    public static int[] styleableF5 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969688,
            2130970132
    };
    public static int[] styleableG5 = {
            2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545
    };
    public static int[] styleableH5 = {
            2130968648, 2130968651, 2130969075, 2130969585, 2130969587, 2130969637, 2130969693,
            2130969694, 2130969695, 2130970331
    };
    public static int[] styleableI5 = {
            2130969609, 2130969612
    };
    public static int[] styleableJ5 = {
            2130968654, 2130969022, 2130969347, 2130969546, 2130969586, 2130969769
    };
    public static int[] styleableK5 = {
            2130969042, 2130969348
    };
    public static int[] styleableL5 = {
            2130970190, 2130970191, 2130970192
    };
    public static int[] styleableM5 = {
            16843093, 16843097, 16843173, 2130969466, 2130969749
    };
    public static int[] styleableN5 = {
            2130968629, 2130968687, 2130969098, 2130969300, 2130969301, 2130969306, 2130969307,
            2130969311, 2130969312, 2130969313, 2130969325, 2130969326, 2130969327, 2130969328, 2130969337, 2130969529
    };
    public static int[] styleableO5 = {
            2130969244, 2130969309, 2130969531, 2130969621, 2130969626, 2130969628, 2130969749,
            2130969757
    };
    public static int[] styleableP5 = {
            16842931, 16842964, 16842973, 16843039, 2130968728, 2130969067, 2130969068, 2130969086,
            2130969098, 2130969244, 2130969301, 2130969303, 2130969305, 2130969306, 2130969307, 2130969308, 2130969313,
            2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969324, 2130969326,
            2130969328, 2130969329, 2130969529, 2130969749, 2130969757, 2130970133, 2130970134, 2130970135, 2130970136,
            2130970311
    };
    public static int[] styleablex6 = {
            2130968888, 2130970188
    };
    public static int[] styleabley6 = {
            2130968661, 2130969072, 2130969073, 2130969074, 2130969422, 2130969518, 2130969526,
            2130969591, 2130969601, 2130969614, 2130969717, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106,
            2130970312, 2130970313, 2130970314
    };
    public static int[] styleablez6 = {
            16843126, 16843465, 2130969618
    };
    /**
     * A single entry, so only index 0 is valid.
     */
    public static int[] styleableA6 = {
            2130970118
    };
    public static int[] styleableB6 = {
            16842972, 16843551, 2130969389, 2130969586, 2130970369
    };
    public static int[] styleableC6 = {
            2130969499
    };
    public static int[] styleableE6 = {
            2130969537, 2130970355
    };
    public static int[] styleableF6 = {
            2130969620, 2130969627
    };
    public static int[] styleableG6 = {
            16842948, 16842987, 16842993, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
            2130969349, 2130969715, 2130970092, 2130970108
    };
    public static int[] styleableI6 = {
            2130969294
    };
    public static int[] styleableK6 = {
            2130968717
    };
    public static int[] styleableM6 = {
            16842804, 16843087, 16843088, 2130968687, 2130969043, 2130969046, 2130969098, 2130969225,
            2130969252, 2130969596, 2130970130, 2130970131, 2130970286
    };
    public static int[] styleableN6 = {
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968649,
            2130968650, 2130968670, 2130968677, 2130968687, 2130968893, 2130968975, 2130969045, 2130969239, 2130969244,
            2130969252, 2130969273, 2130969346, 2130969696, 2130969697, 2130969734, 2130969735, 2130969736, 2130970137,
            2130970146, 2130970351, 2130970370
    };
    public static int[] styleableO6 = {
            2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011,
            2130969012, 2130969013, 2130969014
    };
    public static int[] styleableZ6 = {
            2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998,
            2130969749, 2130969757, 2130970130, 2130970131
    };
    public static int[] styleablea7 = {
            16843039, 16843040, 16843840, 2130968687, 2130968712, 2130969003, 2130969749, 2130969757
    };
    public static int[] styleableg7 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130969242, 2130969243, 2130969335,
            2130969336, 2130969538, 2130970260, 2130970261, 2130970262, 2130970267, 2130970268, 2130970269, 2130970273,
            2130970274, 2130970275, 2130970276, 2130970277, 2130970281, 2130970282, 2130970283, 2130970316, 2130970317,
            2130970318, 2130970323, 2130970324, 2130970325
    };
    public static int[] styleableh7 = {
            2130970089, 2130970090, 2130970091
    };
    public static int[] styleablei7 = {
            16843039, 2130968627, 2130968652, 2130968684, 2130968687, 2130968688, 2130969098,
            2130969519, 2130969749, 2130969757
    };
    public static int[] styleablet7 = {
            16842930, 16843126, 16843131, 16843362, 2130969659
    };
    public static int[] styleableu7 = {
            16842960, 2130968983
    };
    /**
     * Equal in content to styleableh but a separate object, so writes through either field affect
     * only that field's array.
     */
    public static int[] styleablev7 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * One entry, the same id that is the second entry of styleablei. It is at position 0 here and
     * at position 1 there.
     */
    public static int[] styleablew7 = {
            16843161
    };
    public static int[] styleablex7 = {
            2130969047
    };
    public static int[] styleabley7 = {
            16843044, 16843045, 16843074, 2130969771, 2130970101, 2130970151, 2130970152, 2130970156,
            2130970270, 2130970271, 2130970272, 2130970315, 2130970327, 2130970328
    };
    /**
     * One entry, the last of styleableh5's two ids. It is at index 0 here and at index 1 in
     * styleableh5.
     */
    public static int[] styleablez7 = {
            2130970352
    };
    public static int[] styleableB7 = {
            16842754, 16842994, 16843087
    };
    public static int[] styleableC7 = {
            2130970159, 2130970160, 2130970161, 2130970162, 2130970163, 2130970164, 2130970165,
            2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172, 2130970173, 2130970174,
            2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970182, 2130970183, 2130970185,
            2130970186, 2130970187
    };
    public static int[] styleablee8 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969213, 2130969222, 2130970193, 2130970248
    };
    /**
     * A single entry, readable only at index 0.
     */
    public static int[] styleables8 = {
            2130970243
    };
    /**
     * One of the longest arrays here, in ascending order. The end of its id list is fixed by its
     * last entry, so inserting an id anywhere before the end shifts every later position that an
     * index field might hold.
     */
    public static int[] styleableu8 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968733,
            2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742,
            2130968743, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969023, 2130969024,
            2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969121,
            2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969128, 2130969129, 2130969133, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969255, 2130969256, 2130969257, 2130969258, 2130969632, 2130969633,
            2130969634, 2130969635, 2130969636, 2130969647, 2130969648, 2130969649, 2130969685, 2130969686, 2130969687,
            2130969749, 2130969757, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117,
            2130970143, 2130970144, 2130970145
    };
    public static int[] styleableP9 = {
            16842804, 2130969114, 2130969115
    };
    public static int[] styleableT9 = {
            16842927, 16843072, 2130968751, 2130968901, 2130968902, 2130968986, 2130968987,
            2130968988, 2130968989, 2130968990, 2130968991, 2130969442, 2130969444, 2130969520, 2130969529, 2130969594,
            2130969595, 2130969659, 2130970138, 2130970140, 2130970141, 2130970287, 2130970291, 2130970292, 2130970293,
            2130970294, 2130970295, 2130970296, 2130970298, 2130970299
    };
    public static int[] styleableU9 = {
            16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968687,
            2130969767
    };
    public static int[] styleableV9 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130970329
    };
    public static int[] styleableW9 = {
            16842960, 2130968676, 2130968979, 2130968980, 2130969092, 2130969348, 2130969583,
            2130969637, 2130970109, 2130970330, 2130970332
    };
    public static int[] styleableX9 = {
            2130968983, 2130969709, 2130969710, 2130969711, 2130969712
    };
    public static int[] styleableY9 = {
            16842752, 16842970, 2130969622, 2130969625, 2130970258
    };
    public static int[] styleableZ9 = {
            16842964, 2130968687, 2130968688
    };
    /**
     * One entry. It equals the first id of styleabler2, styleables2 and styleableu2, so index 0
     * yields the same value from all four arrays.
     */
    public static int[] styleableaa = {
            16842948
    };
    /**
     * Three entries, positions 0 to 2. Its first id, 16842960, is also the first of styleableu7
     * and the second of styleabled3, again at differing positions.
     */
    public static int[] styleableba = {
            16842960, 16842994, 16842995
    };
}
