/*
 * Stores long keys mapped to object values in an open-addressing table. Each slot's state lives in
 * a packed control array, eight one-byte entries per long, so each probe step tests eight slots
 * with word arithmetic. A control byte of 128 marks an empty slot, 254 a removed one and 255 the
 * sentinel at index mask; values below 128 mark a filled slot and hold seven bits of the key's
 * hash. get, containsKey, put and remove share one probe: hash the key, scan eight control bytes
 * for the tag, compare keys, and stop at a group with an empty byte. When growthLeft reaches zero,
 * put either rehashes in place or calls allocate for a larger table before inserting.
 */
package unnamed;

import java.util.Arrays;

public final class LongObjectHashMap {
    /**
     * Key per slot, parallel to values and to the control bytes; a key counts only where its
     * control byte is below 128, and remove leaves the old key behind.
     */
    public long[] keys = EmptyLongs.ARRAY;
    /**
     * Value per slot, at the same index as its key; remove and clear null these out.
     */
    public Object[] values = Utils.EMPTY_OBJECTS;
    /**
     * Slot i's byte is byte (i & 7) of word i >> 3, lowest byte first; allocate adds one word past
     * the sentinel's word so that eight-byte reads starting at any index up to mask stay inside
     * the array.
     */
    public long[] control = HashUtils.EMPTY_CONTROL;
    /**
     * Number of filled slots; put raises it only for a new key and remove lowers it only when the
     * key was found.
     */
    public int size;
    /**
     * Empty slots put may still claim before it must rehash or grow; allocate and clear set it to
     * capacityToGrowth(mask) - size.
     */
    public int growthLeft;
    /**
     * Slot count and index mask at once: keys and values have mask entries, hashes are reduced
     * with & mask, and the byte at index mask is the sentinel, not a slot.
     */
    public int mask;

    public LongObjectHashMap(int capacity) {
        // A negative capacity goes to Unreachable.fail and the throw after it, so construction
        // never continues; other values are rounded by HashUtils.tableSizeFor before allocate.
        if (capacity < 0) {
            Unreachable.fail("Capacity must be a positive value.");
            throw null;
        }
        allocate(HashUtils.tableSizeFor(capacity));
    }

    /**
     * Replaces all three arrays with fresh empty ones and drops every entry, so a caller that
     * keeps entries, like the grow path of put, must hold the old arrays and reinsert. Nonzero
     * requests become at least 7, and growthLeft already subtracts the current size, which the
     * grow path relies on because its reinsertion never touches growthLeft.
     */
    public final void allocate(int capacity) {
        int capacity2;
        if (capacity > 0) {
            capacity2 = Math.max(7, HashUtils.normalizeCapacity(capacity));
        } else {
            capacity2 = 0;
        }
        this.mask = capacity2;

        long[] controlArray;
        if (capacity2 == 0) {
            controlArray = HashUtils.EMPTY_CONTROL;
        } else {
            // Worked sizes: mask 7 gives (7 + 15 & -8) >> 3 = 2 words and mask 15 gives 3, one
            // word more than the sentinel needs, so the probes can always read controlArray[(index
            // >> 3) + 1].
            int controlArraySize = (capacity2 + 15 & -8) >> 3;
            controlArray = new long[controlArraySize];
            // Every byte, the trailing word included, starts as 128, the empty marker.
            Arrays.fill(controlArray, 0, controlArraySize, -9187201950435737472L);
        }

        this.control = controlArray;

        // The 255 sentinel goes at index mask: the top byte of word 0 for mask 7, of word 1 for
        // mask 15. It matches no tag and fails both the lookup empty test and the findEmptySlot
        // test.
        int sentinelIndex = capacity2 >> 3;
        long controlWord = controlArray[sentinelIndex];
        long sentinelMask = 255L << ((capacity2 & 7) << 3);
        controlArray[sentinelIndex] = (controlWord & ~sentinelMask) | sentinelMask;

        this.growthLeft = HashUtils.capacityToGrowth(this.mask) - this.size;
        this.keys = new long[capacity2];
        this.values = new Object[capacity2];
    }

    /**
     * Marks every slot empty, writes the sentinel back and nulls the values; keys stay in place
     * since empty bytes hide them, and the capacity is kept.
     */
    public final void clear() {
        size = 0;
        long[] controlArray = control;
        if (!(controlArray == HashUtils.EMPTY_CONTROL)) {
            ArrayUtils.fill(controlArray, -9187201950435737472L);
            int sentinelIndex = mask >> 3;
            long controlWord = controlArray[sentinelIndex];
            long sentinelMask = 255L << ((mask & 7) << 3);
            controlArray[sentinelIndex] = (controlWord & (~sentinelMask)) | sentinelMask;
        }

        Object[] objArr = values;
        ArrayUtils.fillRange(0, mask, null, objArr);
        growthLeft = HashUtils.capacityToGrowth(mask) - size;
    }

    /**
     * Same probe as get but answers only whether a filled slot holds key, which tells a stored
     * null value apart from an absent key.
     */
    public final boolean containsKey(long key) {
        // A multiply and an xor with a left-shifted copy scramble the hash; the low seven bits
        // become the tag kept in the control byte and the bits from 7 up pick the starting slot.
        int hash = Long.hashCode(key) * -862048943;
        int h = hash ^ (hash << 16);
        int control = h & 127;
        int index = (h >>> 7) & mask;
        int strideIndex = 0;

        probe:
        while (true) {
            long[] controlArray = this.control;
            int controlArrayIndex = index >> 3;
            int shift = (index & 7) << 3;

            long nextWord = controlArray[controlArrayIndex + 1];
            // Reads the eight control bytes from index on as one word even when they straddle two
            // longs. When shift is 0 the count 64 wraps to 0 in Java and -(long) shift >> 63 is 0,
            // dropping the next word; any other shift gives all ones. Example: index 5 gives shift
            // 40, taking bytes 5 to 7 of one word and bytes 0 to 4 of the next.
            long currentWord = (controlArray[controlArrayIndex] >>> shift) | (nextWord << (64 - shift) & -(long) shift >> 63);
            // Multiplying the tag by 0x0101010101010101 copies it into all eight bytes, so the xor
            // leaves a zero byte wherever the control byte equals the tag.
            long controlVector = currentWord ^ (control * 72340172838076673L);

            // Zero-byte test that sets bit 7 of each byte that is zero in controlVector; a borrow
            // can also flag a byte just above a real match, so every hit is checked against keys.
            long mask2 = (~controlVector) & (controlVector - 72340172838076673L) & -9187201950435737472L;
            int foundIndex = -1;

            while (true) {
                if (mask2 != 0) {
                    // Byte offset of the lowest hit; masking index plus offset maps bytes read
                    // past the sentinel back to the start of the table, e.g. mask 7, index 6,
                    // offset 2 gives slot 0.
                    int trailing = Long.numberOfTrailingZeros(mask2) >> 3;
                    int slotIndex = (index + trailing) & mask;
                    if (this.keys[slotIndex] == key) {
                        foundIndex = slotIndex;
                        break;
                    }
                    mask2 &= mask2 - 1;
                } else {
                    // Flags bytes equal to 128 (bit 7 set, bit 1 clear), leaving out 254 and the
                    // sentinel; inserts take the first empty or removed slot on this probe path,
                    // so an empty byte ends the search, while removed bytes keep it going.
                    long emptyMask = currentWord & (~currentWord << 6) & -9187201950435737472L;
                    if (emptyMask == 0) {
                        // Triangular stride over groups: with mask 31 and start 3 the groups begin
                        // at 3, 11, 27, then (27 + 24) & 31 = 19.
                        strideIndex += 8;
                        index = (index + strideIndex) & mask;
                        continue probe;
                    }
                    break;
                }
            }
            return foundIndex >= 0;
        }
    }

    /**
     * Returns the stored value or null, so null does not tell an absent key from a stored null.
     */
    public final Object get(long key) {
        int hash = Long.hashCode(key) * -862048943;
        int h = hash ^ (hash << 16);
        int control = h & 127;
        int index = (h >>> 7) & mask;
        int strideIndex = 0;

        probe:
        while (true) {
            long[] controlArray = this.control;
            int controlArrayIndex = index >> 3;
            int shift = (index & 7) << 3;

            long nextWord = controlArray[controlArrayIndex + 1];
            long currentWord = (controlArray[controlArrayIndex] >>> shift) | (nextWord << (64 - shift) & -(long) shift >> 63);
            long controlVector = currentWord ^ (control * 72340172838076673L);

            long mask2 = (~controlVector) & (controlVector - 72340172838076673L) & -9187201950435737472L;
            int foundIndex = -1;

            while (true) {
                if (mask2 != 0) {
                    int trailing = Long.numberOfTrailingZeros(mask2) >> 3;
                    int slotIndex = (index + trailing) & mask;
                    if (this.keys[slotIndex] == key) {
                        foundIndex = slotIndex;
                        break;
                    }
                    mask2 &= mask2 - 1;
                } else {
                    long emptyMask = currentWord & (~currentWord << 6) & -9187201950435737472L;
                    if (emptyMask == 0) {
                        strideIndex += 8;
                        index = (index + strideIndex) & mask;
                        continue probe;
                    }
                    break;
                }
            }
            return foundIndex >= 0 ? values[foundIndex] : null;
        }
    }

    /**
     * Returns the first slot on the probe path for an already shifted hash whose byte is 128 or
     * 254, using the same stride as the lookups; the loop ends only when such a slot is found.
     */
    public final int findEmptySlot(int hash) {
        int index = hash & mask;
        int strideIndex = 0;
        while (true) {
            long[] controlArray = this.control;
            int controlArrayIndex = index >> 3;
            int shift = (index & 7) << 3;
            long nextWord = controlArray[controlArrayIndex + 1];
            long currentWord = (controlArray[controlArrayIndex] >>> shift) | (nextWord << (64 - shift) & -(long) shift >> 63);
            // Bit 0 of each byte, shifted into bit 7, separates 128 and 254 (bit 0 clear) from the
            // 255 sentinel; filled bytes lack bit 7 and drop out.
            long emptyMask = currentWord & (~currentWord << 7) & -9187201950435737472L;

            if (emptyMask != 0) {
                return (index + (Long.numberOfTrailingZeros(emptyMask) >> 3)) & mask;
            }
            strideIndex += 8;
            index = (index + strideIndex) & mask;
        }
    }

    /**
     * Overwrites the value when key is present; otherwise inserts at the first empty or removed
     * slot of its probe path, making room first when growthLeft is zero.
     */
    public final void put(long key, Object value) {
        int hash = Long.hashCode(key) * -862048943;
        int h = hash ^ (hash << 16);
        int h1 = h >>> 7;
        int control = h & 127;

        int index = h1 & mask;
        int strideIndex = 0;

        probe:
        while (true) {
            long[] controlArray = this.control;
            int controlArrayIndex = index >> 3;
            int shift = (index & 7) << 3;

            long nextWord = controlArray[controlArrayIndex + 1];
            long currentWord = (controlArray[controlArrayIndex] >>> shift) | (nextWord << (64 - shift) & -(long) shift >> 63);
            long controlVector = currentWord ^ (control * 72340172838076673L);
            long mask2 = (~controlVector) & (controlVector - 72340172838076673L) & -9187201950435737472L;

            int foundIndex = -1;

            while (true) {
                if (mask2 != 0) {
                    int trailing = Long.numberOfTrailingZeros(mask2) >> 3;
                    int slotIndex = (index + trailing) & mask;
                    if (this.keys[slotIndex] == key) {
                        foundIndex = slotIndex;
                        break;
                    }
                    mask2 &= mask2 - 1;
                } else {
                    long emptyMask = currentWord & (~currentWord << 6) & -9187201950435737472L;
                    if (emptyMask == 0) {
                        strideIndex += 8;
                        index = (index + strideIndex) & mask;
                        continue probe;
                    }

                    // The key is absent, so its slot is the first empty or removed one from the
                    // start of the probe, which may lie before the group where the probe stopped.
                    int slotIdx = findEmptySlot(h1);
                    // Reusing a removed slot needs no growth, so room is made only when an empty
                    // slot would be claimed with no growth left.
                    if (growthLeft == 0) {
                        long[] ctrl = this.control;
                        int ctrlByte = (int) ((ctrl[slotIdx >> 3] >> ((slotIdx & 7) << 3)) & 255);
                        if (ctrlByte != 254) {
                            // Rehashes in place when there are more than 8 slots and at most 25/32
                            // of them are live, so removed slots hold the space: with mask 31,
                            // size 24 passes (768 <= 775) and size 25 grows (800 > 775).
                            boolean rehashInPlace = mask > 8 && (size * 32L <= mask * 25L);
                            if (rehashInPlace) {
                                // Enough deleted slots: rehash in place instead of growing
                                long[] controlArr = ctrl;
                                int currentCap = mask;
                                long[] oldKeys = keys;
                                Object[] oldValues = values;
                                int groupWords = currentCap + 7 >> 3;
                                for (int i = 0; i < groupWords; i++) {
                                    // Per byte, filled slots become 254 and every other byte,
                                    // sentinel included, becomes 128: the isolated high bit gives
                                    // ~cVal + (cVal >>> 7) = 0x7F + 1 = 0x80 when set and 0xFF
                                    // when clear, the 0xFE mask clears bit 0, and no byte carries
                                    // into the next.
                                    long cVal = controlArr[i] & -9187201950435737472L;
                                    controlArr[i] = -72340172838076674L & (~cVal + (cVal >>> 7));
                                }

                                // The conversion wiped the sentinel, so 255 is written back into
                                // the top byte of word groupCount - 1 and word groupCount again
                                // copies word 0.
                                int groupCount = ArrayUtils.groupCount(controlArr);
                                int sentinelIdx = groupCount - 1;
                                long sentinelVal = controlArr[sentinelIdx];
                                controlArr[sentinelIdx] = (0xffffffffffffffL & sentinelVal) | -72057594037927936L;
                                controlArr[groupCount] = controlArr[0];

                                for (int i = 0; i != currentCap; i++) {
                                    int ctrlWordIdx = i >> 3;
                                    long ctrlWord = controlArr[ctrlWordIdx];
                                    int shift2 = (i & 7) << 3;
                                    long b = (ctrlWord >> shift2) & 255L;

                                    if (b != 128 && b == 254) {
                                        // Rehash find empty slot for old element
                                        long lastHash = oldKeys[i];
                                        // Each 254 byte is a live entry still to place; (int) (k ^
                                        // k >>> 32) equals Long.hashCode(k), so it hashes exactly
                                        // as put does.
                                        int h2 = (int) (lastHash ^ (lastHash >>> 32));
                                        int originalHash = h2 * -862048943;
                                        int rehashedH1 = originalHash ^ (originalHash << 16);
                                        int shiftedHash = rehashedH1 >>> 7;
                                        int newEmpty = findEmptySlot(shiftedHash);

                                        int idealIndex = shiftedHash & currentCap;

                                        // Masked distance from the ideal slot divided by 8 gives
                                        // the probe group; if the free slot and slot i share one,
                                        // the entry keeps slot i and only regains its tag. With
                                        // mask 31 and ideal 28, slots 30 and 2 give distances 2
                                        // and 6, both group 0.
                                        if ((((newEmpty - idealIndex) & currentCap) / 8) == (((i - idealIndex) & currentCap) / 8)) {
                                            // Keep in same place
                                            int nCtrlWordIdx = i >> 3;
                                            long nWord = controlArr[nCtrlWordIdx];
                                            int nShift = (i & 7) << 3;
                                            controlArr[nCtrlWordIdx] = ((long) (rehashedH1 & 0x7F) << nShift) | (nWord & ~(255L << nShift));
                                            // Copies word 0 into the last control word with its
                                            // top byte forced to 128.
                                            controlArr[controlArr.length - 1] = (controlArr[0] & 0xffffffffffffffL) | Long.MIN_VALUE;
                                        } else {
                                            int nCtrlWordIdx = newEmpty >> 3;
                                            long nVal = controlArr[nCtrlWordIdx];
                                            int nShift = (newEmpty & 7) << 3;
                                            int targetByte = (int) ((nVal >> nShift) & 255);

                                            // An empty target takes the entry and frees slot i; a
                                            // 254 target holds another unplaced entry, so the two
                                            // swap and i-- places the swapped-in entry on the next
                                            // pass.
                                            if (targetByte == 128) {
                                                controlArr[nCtrlWordIdx] = (nVal & ~(255L << nShift)) | ((long) (rehashedH1 & 0x7F) << nShift);

                                                long c2 = controlArr[i >> 3];
                                                int cShift = (i & 7) << 3;
                                                controlArr[i >> 3] = (c2 & ~(255L << cShift)) | (128L << cShift);
                                                oldKeys[newEmpty] = oldKeys[i];
                                                oldKeys[i] = 0;
                                                oldValues[newEmpty] = oldValues[i];
                                                oldValues[i] = null;
                                            } else {
                                                controlArr[nCtrlWordIdx] = ((long) (rehashedH1 & 0x7F) << nShift) | (nVal & ~(255L << nShift));
                                                long tempK = oldKeys[newEmpty];
                                                oldKeys[newEmpty] = oldKeys[i];
                                                oldKeys[i] = tempK;
                                                Object tempV = oldValues[newEmpty];
                                                oldValues[newEmpty] = oldValues[i];
                                                oldValues[i] = tempV;
                                                i--;
                                            }
                                            controlArr[controlArr.length - 1] = (controlArr[0] & 0xffffffffffffffL) | Long.MIN_VALUE;
                                        }
                                    }
                                }
                                // The live count is unchanged, so the space of removed slots
                                // returns as growth.
                                growthLeft = HashUtils.capacityToGrowth(mask) - size;
                            } else {
                                // Grow the table and reinsert the live entries
                                int newCapacity = HashUtils.nextCapacity(mask);
                                long[] oldcontrols = this.control;
                                long[] oldkeys = keys;
                                Object[] oldvalues = values;
                                int oldMask = mask;
                                // allocate already subtracted size from the new growthLeft, so the
                                // reinsertion below leaves growthLeft and size alone;
                                // findEmptySlot now probes the new table.
                                allocate(newCapacity);
                                long[] newcontrols = this.control;
                                long[] newkeys = keys;
                                Object[] newvalues = values;
                                int newMask = mask;
                                for (int i = 0; i < oldMask; i++) {
                                    int bs = (i & 7) << 3;
                                    long bb = oldcontrols[i >> 3];
                                    long b2 = (bb >> bs) & 255L;
                                    // Only filled slots (below 128) carry over, so removed entries
                                    // vanish; the new table has no removed bytes, so findEmptySlot
                                    // lands on an empty one.
                                    if (b2 < 128) {
                                        long okey = oldkeys[i];
                                        int h2 = (int) (okey ^ (okey >>> 32));
                                        int originalHash = h2 * -862048943;
                                        int rehashedH1 = originalHash ^ (originalHash << 16);
                                        int shiftedHash = rehashedH1 >>> 7;
                                        int finalSlot = findEmptySlot(shiftedHash);
                                        int groupStartIndex = finalSlot >> 3;
                                        int groupOffset = (finalSlot & 7) << 3;
                                        long newcontrolword = newcontrols[groupStartIndex];
                                        long cVal = (newcontrolword & ~(255L << groupOffset)) | ((long) (rehashedH1 & 0x7F) << groupOffset);
                                        newcontrols[groupStartIndex] = cVal;
                                        // Also writes the word to ((slot - 7) & mask) + (mask & 7)
                                        // >> 3: with mask 7, slot 2 gives (3 + 7) >> 3 = 1, the
                                        // word after the sentinel's; with mask 15, slot 10 gives
                                        // 1, its own word again.
                                        newcontrols[((finalSlot - 7) & newMask) + (newMask & 7) >> 3] = cVal;
                                        newkeys[finalSlot] = okey;
                                        newvalues[finalSlot] = oldvalues[i];
                                    }
                                }
                            }
                            // The arrays changed, so the slot is chosen again.
                            slotIdx = findEmptySlot(h1);
                        }
                    }

                    size++;
                    long[] ctrlWords = this.control;
                    int gLeft = growthLeft;
                    int ctrlInt = (int) ((ctrlWords[slotIdx >> 3] >> ((slotIdx & 7) << 3)) & 255);
                    // Only an empty slot consumes growth; a reused removed slot does not.
                    gLeft = gLeft - (ctrlInt == 128 ? 1 : 0);
                    growthLeft = gLeft;

                    long controlWord = ctrlWords[slotIdx >> 3];
                    int groupShift = (slotIdx & 7) << 3;
                    controlWord = (controlWord & ~(255L << groupShift)) | ((long) (control & 255) << groupShift);
                    ctrlWords[slotIdx >> 3] = controlWord;
                    // Same second write as in the grow loop, keeping the word after the sentinel's
                    // word equal to word 0.
                    ctrlWords[((slotIdx - 7) & mask) + (mask & 7) >> 3] = controlWord;

                    this.keys[slotIdx] = key;
                    this.values[slotIdx] = value;
                    return;
                }
            }

            // Existing key: only the value changes, so size and growthLeft stay as they are.
            keys[foundIndex] = key;
            values[foundIndex] = value;
            return;
        }
    }

    /**
     * Returns the removed value, or null when key is absent, which looks the same as removing a
     * stored null.
     */
    public final Object remove(long key) {
        int hash = Long.hashCode(key) * -862048943;
        int h = hash ^ (hash << 16);
        int control = h & 127;
        int index = (h >>> 7) & mask;
        int strideIndex = 0;

        probe:
        while (true) {
            long[] controlArray = this.control;
            int controlArrayIndex = index >> 3;
            int shift = (index & 7) << 3;

            long nextWord = controlArray[controlArrayIndex + 1];
            long currentWord = (controlArray[controlArrayIndex] >>> shift) | (nextWord << (64 - shift) & -(long) shift >> 63);
            long controlVector = currentWord ^ (control * 72340172838076673L);

            long mask2 = (~controlVector) & (controlVector - 72340172838076673L) & -9187201950435737472L;
            int foundIndex = -1;

            while (true) {
                if (mask2 != 0) {
                    int trailing = Long.numberOfTrailingZeros(mask2) >> 3;
                    int slotIndex = (index + trailing) & mask;
                    if (this.keys[slotIndex] == key) {
                        foundIndex = slotIndex;
                        break;
                    }
                    mask2 &= mask2 - 1;
                } else {
                    long emptyMask = currentWord & (~currentWord << 6) & -9187201950435737472L;
                    if (emptyMask == 0) {
                        strideIndex += 8;
                        index = (index + strideIndex) & mask;
                        continue probe;
                    }
                    break;
                }
            }

            if (foundIndex >= 0) {
                size--;

                long[] controlArr = this.control;
                long controlWord1 = controlArr[foundIndex >> 3];
                int groupShift1 = (foundIndex & 7) << 3;

                long mask_word1 = 255L << groupShift1;

                // Mark the slot as deleted
                controlWord1 = (controlWord1 & (~mask_word1)) | (254L << groupShift1);
                // 254 rather than 128 lets later probes continue past this slot; growthLeft is not
                // given back, so the slot is reclaimed only by reuse, the in-place rehash or
                // growth.
                controlArr[foundIndex >> 3] = controlWord1;
                controlArr[((foundIndex - 7) & mask) + (mask & 7) >> 3] = controlWord1;

                Object value = values[foundIndex];
                // The key stays in keys but is ignored, since its byte is now 254.
                values[foundIndex] = null;
                return value;
            } else {
                return null;
            }
        }
    }

    /**
     * Sums Long.hashCode(key) ^ value hash over filled slots; the sum ignores slot order and
     * capacity, so maps that are equal by equals get equal codes.
     */
    @Override
    public final int hashCode() {
        long[] keysArr = keys;
        Object[] valuesArr = values;
        long[] controlArray = control;
        int hash = 0;
        // The last word mirrors word 0 and the one before it holds the sentinel, so groupCount is
        // that sentinel word's index: 0 for mask 7, 1 for mask 15.
        int groupCount = controlArray.length - 2;

        if (groupCount >= 0) {
            int groupIndex = 0;
            while (true) {
                long controlWord = controlArray[groupIndex];
                // Skips groups whose bytes are all empty or removed; a filled byte or the sentinel
                // makes the group get scanned.
                if ((controlWord & ~(controlWord << 7) & -9187201950435737472L) != -9187201950435737472L) {
                    long bitmap = controlWord;
                    int slotsBefore = groupIndex * 8;
                    // 8 for groups before groupCount and 7 for the last, so the sentinel byte is
                    // not read as a slot: at groupCount ~0 >>> 31 is 1, while a negative
                    // difference complements to a value with bit 31 clear.
                    int countOfIncluded = 8 - (~(groupIndex - groupCount) >>> 31);

                    for (int offset = 0; offset < countOfIncluded; offset++) {
                        if ((bitmap & 0xFF) < 0x80) {
                            int slot = slotsBefore + offset;
                            long k = keysArr[slot];
                            Object v = valuesArr[slot];
                            int valHash = (v != null) ? v.hashCode() : 0;
                            hash += Long.hashCode(k) ^ valHash;
                        }
                        bitmap >>= 8;
                    }
                    // Only the last group is partial
                    if (countOfIncluded != 8) {
                        break;
                    }
                }

                if (groupIndex == groupCount) {
                    break;
                }
                groupIndex++;
            }
        }
        return hash;
    }

    /**
     * Equal sizes plus every entry here matching in other mean equal mappings, since keys are
     * unique, so one direction suffices.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LongObjectHashMap)) return false;

        LongObjectHashMap map = (LongObjectHashMap) other;
        if (map.size != size) return false;

        long[] keysArr = keys;
        Object[] valuesArr = values;
        long[] controlArray = control;
        int groupCount = controlArray.length - 2;

        if (groupCount >= 0) {
            int groupIndex = 0;
            while (true) {
                long controlWord = controlArray[groupIndex];
                if ((controlWord & ~(controlWord << 7) & -9187201950435737472L) != -9187201950435737472L) {
                    long bitmap = controlWord;
                    int slotsBefore = groupIndex * 8;
                    int countOfIncluded = 8 - (~(groupIndex - groupCount) >>> 31);

                    for (int offset = 0; offset < countOfIncluded; offset++) {
                        if ((bitmap & 0xFF) < 0x80) {
                            int slot = slotsBefore + offset;
                            long k = keysArr[slot];
                            Object v = valuesArr[slot];

                            if (v == null) {
                                // get also returns null for an absent key, so a null value needs
                                // containsKey as well.
                                if (map.get(k) != null || !map.containsKey(k)) {
                                    return false;
                                }
                            } else if (!v.equals(map.get(k))) {
                                return false;
                            }
                        }
                        bitmap >>= 8;
                    }
                    if (countOfIncluded != 8) {
                        break;
                    }
                }

                if (groupIndex == groupCount) {
                    break;
                }
                groupIndex++;
            }
        }
        return true;
    }

    /**
     * Writes key=value pairs in slot order, with ", " only while fewer than size pairs are
     * written, so none trails the last.
     */
    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }

        StringBuilder builder = new StringBuilder();
        builder.append('{');

        long[] keysArr = keys;
        Object[] valuesArr = values;
        long[] controlArray = control;
        int groupCount = controlArray.length - 2;

        if (groupCount >= 0) {
            int elementCount = 0;
            int groupIndex = 0;
            while (true) {
                long controlWord = controlArray[groupIndex];
                if ((controlWord & ~(controlWord << 7) & -9187201950435737472L) != -9187201950435737472L) {
                    long bitmap = controlWord;
                    int slotsBefore = groupIndex * 8;
                    int countOfIncluded = 8 - (~(groupIndex - groupCount) >>> 31);

                    for (int offset = 0; offset < countOfIncluded; offset++) {
                        if ((bitmap & 0xFF) < 0x80) {
                            int slot = slotsBefore + offset;
                            long k = keysArr[slot];
                            Object v = valuesArr[slot];

                            builder.append(k);
                            builder.append("=");

                            // A map stored as its own value prints as (this) rather than recursing
                            // into toString.
                            if (v == this) {
                                v = "(this)";
                            }
                            builder.append(v);
                            elementCount++;

                            if (elementCount < size) {
                                builder.append(", ");
                            }
                        }
                        bitmap >>= 8;
                    }
                    if (countOfIncluded != 8) {
                        break;
                    }
                }

                if (groupIndex == groupCount) {
                    break;
                }
                groupIndex++;
            }
        }

        builder.append('}');
        return builder.toString();
    }
}
