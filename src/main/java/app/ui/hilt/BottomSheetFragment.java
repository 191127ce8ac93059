package app.ui.hilt;

/**
 * A Hilt bottom sheet: HiltBottomSheetFragment injects it as this type, and its ViewModels come
 * from the Hilt factory (the detail screens' source menu, with MenuDetailViewModel, is one).
 */
public abstract class BottomSheetFragment extends HiltBottomSheetFragment {
}
