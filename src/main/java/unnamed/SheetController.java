package unnamed;

/** Opens and closes the config sheet. */
public interface SheetController {
}
