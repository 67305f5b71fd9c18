/**
 * One answer row. The buffer is checked against answer over its first length characters.
 */
public class PuzzleGrid {
	int posX = 0;
	int posY = 0;

	int length = 10;
	int direction = 0;
	String question = "示例文字";
	String answer = "示例答案";
	StringBuffer buffer = new StringBuffer("");

	public PuzzleGrid() {
		// Fills the buffer with length spaces, 10 with the defaults.
		fillBlank();
	}

	void fillBlank() {
		for (int i = 0; i < length; i++)
			buffer.append(" ");
	}

	/**
	 * Only the first length characters are compared, so trailing text is ignored. The result can
	 * be true only when length equals answer.length(); setAnswer keeps them equal, setLength can
	 * set them apart.
	 */
	boolean isCorrect() {
		if (buffer.length() < length)
			return false;
		if (answer.equals(buffer.toString().substring(0, length)))
			return true;
		else
			return false;
	}

	String getText() {
		return buffer.toString();
	}

	void setText(String str) {
		buffer = new StringBuffer(str);
	}

	/**
	 * Positions past the end are padded with "N" first, and only the first character of charStr is
	 * used.
	 */
	void setCharAt(String charStr, int pos) {
		if (buffer.length() - 1 < pos) {
			// pad the buffer so that the index exists
			for (int i = buffer.length(); i <= pos; i++)
				buffer.append("N");
		}
		buffer.setCharAt(pos, charStr.charAt(0));
	}

	/**
	 * The buffer is not resized here.
	 */
	void setAnswer(String str) {
		answer = str;
		length = answer.length();
	}

	String getAnswer() {
		return answer;
	}

	int getDirection() {
		return direction;
	}

	String getQuestion() {
		return question;
	}

	void setDirection(int p) {
		direction = p;
	}

	void setQuestion(String str) {
		question = str;
	}

	void setPosX(int x) {
		posX = x;
	}

	void setPosY(int y) {
		posY = y;
	}

	void setLength(int len) {
		length = len;
	}

	int getPosX() {
		return posX;
	}

	int getPosY() {
		return posY;
	}

	int getLength() {
		return length;
	}
}
